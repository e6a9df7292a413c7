package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm declares no parameters, so validation is empty.
 */
public abstract class CmSetBalanceOnBillChar_Gen extends AbstractAlgorithmComponent implements CmSetBalanceOnBillChar {

	/**
	 * Validate Parameter Types
	 */
	protected final void validateParameterTypes() {

	}

}
