package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm declares no soft parameters, so validateParameterTypes has nothing to check.
 */
public abstract class Cmvalidate_supply_type_Gen extends
	AbstractAlgorithmComponent implements Cmvalidate_supply_type {
	
	/**
	 * This method is used to check for null values of the paramters.
	 * No need to modify.
	 */
	protected final void validateParameterTypes() {
	}
}
