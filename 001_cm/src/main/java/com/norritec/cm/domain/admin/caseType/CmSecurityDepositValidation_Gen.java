/*
 * Base for the security deposit validation algorithm; it takes no soft parameters, so its
 * parameter check is empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSecurityDepositValidation_Gen extends
		AbstractAlgorithmComponent implements CmSecurityDepositValidation {
	protected final void validateParameterTypes() {
	}
}
