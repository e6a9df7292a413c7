package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.ccb.domain.admin.deviceTestComponentType.algorithm.component.DeviceTestComponentAlgorithmSpot;

/**
 * Defines the algorithm specification for the CM-TSTCMPCM algorithm.<br>
 *
 */

public interface CM_TSTCMPCM extends com.norritec.base.api.BusinessComponent, DeviceTestComponentAlgorithmSpot {

	/**
	 * @algorithm.input Success Switch
	 */
	public com.norritec.base.api.datatypes.Bool getSuccessSwitch();

	/**
	 * @algorithm.output Adhoc Value Algorithm
	 */
	public void setAdhocValueAlgorithm(com.norritec.base.domain.common.algorithm.Algorithm viAdhocValueAlgorithm);

	/**
	 * @algorithm.output Create Field Activity Switch
	 */
	public void setCreateFieldActivitySwitch(com.norritec.base.api.datatypes.Bool viCreateFieldActivitySwitch);

	/**
	 * @algorithm.output Device Test Component Type Code
	 */
	public void setDeviceTestComponentType(com.norritec.ccb.domain.admin.deviceTestComponentType.entity.DeviceTestComponentType viDeviceTestComponentType);

	/**
	 * @algorithm.output Device Test ID
	 */
	public void setDeviceTestId(com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest viDeviceTestId);

	/**
	 * @algorithm.output Result
	 */
	public void setResult(String viResult);

	/**
	 * @algorithm.output Result Description
	 */
	public void setResultDescription(String viResultDescription);

	/**
	 * @algorithm.output Result Sequence Number
	 */
	public void setResultSequenceNumber(BigDecimal viResultSequenceNumber);

	/**
	 * @algorithm.output Reversion Switch
	 */
	public void setReversionSwitch(com.norritec.base.api.datatypes.Bool viReversionSwitch);

	/**
	 * @algorithm.output Sequence Number
	 */
	public void setSequenceNumber(BigDecimal viSequenceNumber);

	/**
	 * When invoked, the business component is executed.
	 *
	 */
	public void invoke();

}
