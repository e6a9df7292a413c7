/*
 * Stand-in for the host framework: the algorithm spot DeviceTestComponentAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.deviceTestComponentType.algorithm.component;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.deviceTestComponentType.entity.DeviceTestComponentType;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest;

public interface DeviceTestComponentAlgorithmSpot extends AlgorithmSpot {

	void setAdhocValueAlgorithm(Algorithm algorithm);

	void setCreateFieldActivitySwitch(Bool bool);

	void setDeviceTestComponentType(DeviceTestComponentType deviceTestComponentType);

	void setDeviceTestId(DeviceTest deviceTest);

	void setResult(String string);

	void setResultDescription(String string);

	void setResultSequenceNumber(BigDecimal bigDecimal);

	void setReversionSwitch(Bool bool);

	void setSequenceNumber(BigDecimal bigDecimal);

	Bool getSuccessSwitch();
}
