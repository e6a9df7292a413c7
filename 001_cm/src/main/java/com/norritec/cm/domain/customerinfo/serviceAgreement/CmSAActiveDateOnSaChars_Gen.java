/*
 * Abstract base for that activation component; it reads no soft parameters.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSAActiveDateOnSaChars_Gen extends AbstractAlgorithmComponent
		implements
			CmSAActiveDateOnSaChars {

	/**
	 * Empty because there are no parameters to check.
	 */
	protected final void validateParameterTypes() {
	}
}
