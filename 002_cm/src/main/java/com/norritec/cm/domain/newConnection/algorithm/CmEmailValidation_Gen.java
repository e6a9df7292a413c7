/*
 * Abstract algorithm base for e-mail validation, whose parameter-type check is empty and validates
 * no soft parameters.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmEmailValidation_Gen extends AbstractAlgorithmComponent
		implements CmEmailValidation {
	protected final void validateParameterTypes() {
	}
}
