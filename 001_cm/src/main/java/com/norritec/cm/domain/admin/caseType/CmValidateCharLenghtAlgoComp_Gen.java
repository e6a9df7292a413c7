/*
 * Supplies the required integer soft parameter that holds the length to validate against.
 * validateParameterTypes calls the getter, so a missing value is reported through
 * reportRequiredParameter.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent()
 */
@SuppressWarnings("unused")
public abstract class CmValidateCharLenghtAlgoComp_Gen extends AbstractAlgorithmComponent
		 implements CmValidateCharLenghtAlgoComp {

	/**
	 * Lenght of the cahracteristic to validate
	 */
	public final java.math.BigInteger getLenghtToValidate() {
		java.math.BigInteger result = getIntegerSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("lenghtToValidate", 0);
		}

		return result;
	}



	protected final void validateParameterTypes() {
		getLenghtToValidate();
	}
	

}
