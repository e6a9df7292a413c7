package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * No parameters are declared, so validateParameterTypes has nothing to check.
 */
public abstract class CMUpdateSuplyMeterVoltageCapacitor_Gen extends AbstractAlgorithmComponent
		implements CMUpdateSuplyMeterVoltageCapacitor {

	// BEGIN_TYPE_DECLARATIONS
	// END_TYPE_DECLARATIONS

	/**
	 * Checks that all the parameters are valid for the algorithm type.
	 */
	protected final void validateParameterTypes() {
	}
}
