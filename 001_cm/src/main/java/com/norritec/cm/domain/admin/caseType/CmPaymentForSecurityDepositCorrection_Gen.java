/*
 * Base for the algorithm, with no soft parameters to validate: validateParameterTypes deliberately
 * does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPaymentForSecurityDepositCorrection_Gen extends AbstractAlgorithmComponent implements CmPaymentForSecurityDepositCorrection {

	/** Does nothing */
	protected final void validateParameterTypes() {
		/* Does nothing */

	}
}
