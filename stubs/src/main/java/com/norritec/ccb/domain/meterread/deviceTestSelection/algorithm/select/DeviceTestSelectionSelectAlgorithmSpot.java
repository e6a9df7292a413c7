/*
 * Stand-in for the host framework: the algorithm spot DeviceTestSelectionSelectAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.meterread.deviceTestSelection.algorithm.select;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.meterread.deviceTestSelection.entity.DeviceTestSelection;
import java.math.BigInteger;

public interface DeviceTestSelectionSelectAlgorithmSpot extends AlgorithmSpot {

	void setDeviceTestSelection(DeviceTestSelection deviceTestSelection);

	void setFieldActivityType(FieldActivityType fieldActivityType);

	void setQuantityOfDevicesToSelect(BigInteger bigInteger);

	void setScheduledDate(Date date);

	void setSelectionAlgorithm(Algorithm algorithm);

	Bool getIsSelectionSuccessful();
}
