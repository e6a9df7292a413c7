package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Joins the algorithm component base to its interface. No parameters are declared, so parameter
 * validation has nothing to check.
 */
public abstract class CmPaymentForSecurityDepositCorrectionNegative_Gen
	   extends
		AbstractAlgorithmComponent
	implements
		CmPaymentForSecurityDepositCorrectionNegative {
	/**
	 * Validates the types of the parameters associated with this Business
	 * Component. Extensions of this class should do nothing.
	 *
	 * This method is not exposed in the pipeline and should only be called from
	 * infrastructure.
	 */
	protected final void validateParameterTypes() {

	}
}
