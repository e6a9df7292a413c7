package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * 
 *         This algorithm checks whether the severance process linked to the
 *         case is inactive and, if so, sends the case to the defined status.
 * 
 */
public abstract class CMPostSeveranceCancel_Gen extends
		AbstractAlgorithmComponent implements CMPostSeveranceCancel {

	/**
	 * Contains the status of the case to be set when the severance process is
	 * inactive.
	 */
	public final String getNextstatus() {
		// Soft parameter 0 holds only a status code; it is paired with the case's own case type to
		// form the status key.
		String string = getSoftParameter(0);

		if (string == null) {
			reportRequiredParameter("nextstatus", 0);
		}

		return string;
	}

	/**
	 * Contains Characteristic Type Code for Severance Process Case
	 * Characteristic.
	 */
	public final String getSevproid() {
		String string = getSoftParameter(1);

		if (string == null) {
			reportRequiredParameter("sevproid", 1);
		}

		return string;
	}

	/**
	 * Reading both parameters here makes a missing required value surface during parameter
	 * validation.
	 */
	protected final void validateParameterTypes() {
		getNextstatus();
		getSevproid();
	}
}
