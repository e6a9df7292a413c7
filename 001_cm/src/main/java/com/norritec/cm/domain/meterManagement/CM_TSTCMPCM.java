/*
 * Declares the algorithm component contract for the device test component spot. The caller passes
 * in the device test, sequence numbers, component type, result values and switches through the
 * setters, runs invoke, and then reads getSuccessSwitch.
 */
package com.norritec.cm.domain.meterManagement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.ccb.domain.admin.deviceTestComponentType.algorithm.component.DeviceTestComponentAlgorithmSpot;
import com.norritec.ccb.domain.admin.deviceTestComponentType.entity.DeviceTestComponentType;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest;

/**
 * @AlgorithmComponent ()
 */
public abstract interface CM_TSTCMPCM extends BusinessComponent, DeviceTestComponentAlgorithmSpot {

  	public void setDeviceTestId(DeviceTest arg0);

   	public void setSequenceNumber(BigDecimal arg0);

  	public void setResultSequenceNumber(BigDecimal arg0);

   	public void setDeviceTestComponentType(DeviceTestComponentType arg0);

  	public void setResult(String arg0);

   	public void setResultDescription(String arg0);

   	public void setAdhocValueAlgorithm(Algorithm arg0);

   	public Bool getSuccessSwitch();

   	public void setCreateFieldActivitySwitch(Bool arg0);

   	public void setReversionSwitch(Bool arg0);

   	/**
   	 * Runs the algorithm with whatever the setters supplied, so the setters are meant to be called
   	 * before it.
   	 */
   	public void invoke();
}
