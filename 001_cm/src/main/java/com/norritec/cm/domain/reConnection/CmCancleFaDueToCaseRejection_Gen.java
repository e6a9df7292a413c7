package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Case enter-status algorithm for cancelling field activities.
 */
public abstract class CmCancleFaDueToCaseRejection_Gen extends
		AbstractAlgorithmComponent implements CmCancleFaDueToCaseRejection {
	/**
	 * Fetch the value for the parameter: FieldActivityCharType
	 */
	public final String getFieldActivityCharType() {
		// These getters never report a missing parameter, so each one may return null.
		String result = getSoftParameter(0);
		return result;
	}

	/**
	 * Fetch the value for the parameter: FaCancelReason
	 */
	public final String getFaCancelReason() {
		String result = getSoftParameter(1);
		return result;
	}

	/**
	 * Touches both getters, but a missing value raises no error here.
	 */
	protected final void validateParameterTypes() {
		getFieldActivityCharType();
		getFaCancelReason();
	}
}
