/*
 * Abstract base binding the deposit balance algorithm to the framework; with no parameters,
 * validation does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdDepositBal_Gen extends
		AbstractAlgorithmComponent implements CmUpdDepositBal {

	protected final void validateParameterTypes() {
	}

}
