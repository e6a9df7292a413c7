/*
 * Abstract base that ties the OTS part-payment interface to the algorithm component framework.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPartPaymentForOTS_Gen extends AbstractAlgorithmComponent
		implements CmPartPaymentForOTS {
	/**
	 * No parameter type checks are made.
	 */
	protected final void validateParameterTypes() { }
}
