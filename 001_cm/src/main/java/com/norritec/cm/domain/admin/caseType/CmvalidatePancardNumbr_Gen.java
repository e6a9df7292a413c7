package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm declares no soft parameters, so validateParameterTypes has nothing to check.
 */
public abstract class CmvalidatePancardNumbr_Gen extends
		AbstractAlgorithmComponent implements CmvalidatePancardNumbr {

	/**
	 * This method is used to check for null values of the paramters. No need to
	 * modify.
	 */
	@Override
	protected final void validateParameterTypes() {}

	
}
