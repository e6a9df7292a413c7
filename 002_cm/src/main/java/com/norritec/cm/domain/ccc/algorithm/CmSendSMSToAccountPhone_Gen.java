package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base exposing one required soft parameter, the message number at position 0.
 */
public abstract class CmSendSMSToAccountPhone_Gen extends AbstractAlgorithmComponent
		implements CmSendSMSToAccountPhone {
	/**
	 * Reads the required message number soft parameter.
	 * 
	 * @return Message Number
	 */
	public final String getMessageNumber() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("MessageNumber",
					0);
		}
		return result;
	}

	/**
	 * Validates all soft parameters.
	 * 
	 */
	protected final void validateParameterTypes() {
		// Called only to force the required-parameter check.
		getMessageNumber();
	}
}
