/*
 * Base for the validation algorithm; it declares no parameters, so there is nothing to validate.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_SaValidation_Gen extends AbstractAlgorithmComponent implements CM_SaValidation {

	protected final void validateParameterTypes() {
	}
}
