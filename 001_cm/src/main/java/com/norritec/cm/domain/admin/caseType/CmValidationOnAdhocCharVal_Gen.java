package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmValidationOnAdhocCharVal_Gen extends AbstractAlgorithmComponent
		implements CmValidationOnAdhocCharVal {

	/**
	 *
	 * Property: Lenght to Validate
	 */
	public final BigInteger getLenghtToValidate() {

		BigInteger result;
		// Required parameter: a missing value is reported through reportRequiredParameter under
		// the name below.
		result = this.getIntegerSoftParameter(ALG_PARM_LENGHT_TO_VALIDATE);

		if (result == null) {
			this.reportRequiredParameter(ALG_PARM_LENGHT_TO_VALIDATE_PAR_NAME, ALG_PARM_LENGHT_TO_VALIDATE);
		}

		return result;
	}

	/**
	 * Validates that the parameter values match the required types defined in
	 * Validation Type metadata.
	 */
	@Override
	protected final void validateParameterTypes() {

		this.getLenghtToValidate();
	}

	private static final int ALG_PARM_LENGHT_TO_VALIDATE = 0;
	/**
	 * Name used in the required-parameter report. Index 0 is the first algorithm parameter.
	 */
	private static final String ALG_PARM_LENGHT_TO_VALIDATE_PAR_NAME = "lenghtToValidate";

}
