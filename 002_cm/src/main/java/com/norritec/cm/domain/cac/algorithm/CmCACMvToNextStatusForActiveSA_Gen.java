package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm class is to move the cases to the next status defined, when the master service agreement is
 * active.
 */
public abstract class CmCACMvToNextStatusForActiveSA_Gen extends AbstractAlgorithmComponent implements
		CmCACMvToNextStatusForActiveSA {

	/**
	 * Soft parameter 0 holds the target status; a null value is reported as the required
	 * NextStatus parameter.
	 */
	public final String getNextStatus() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("NextStatus", 0);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getNextStatus();
	}
}
