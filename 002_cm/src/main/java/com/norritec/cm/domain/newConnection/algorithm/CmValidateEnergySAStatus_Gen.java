/*
 * Supplies two required soft parameters: slot 0 holds the allowed SA status flags and slot 1 holds
 * the SA type patterns. validateParameterTypes calls both getters, so either one missing is
 * reported.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateEnergySAStatus_Gen extends AbstractAlgorithmComponent implements CmValidateEnergySAStatus {
	public final String getSaStatusFlg() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("saStatusFlg", 0);
		}

		return result;
	}

	public final String getSaTypeCode() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("saTypeCode", 1);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getSaStatusFlg();

		getSaTypeCode();
	}
}
