/*
 * Reads the algorithm's three soft parameters by position: 0 is the service agreement type code, 1
 * the adjustment type code and 2 the feature type. A getter that finds no value reports it as a
 * required parameter and returns null.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class ReconnectionCharges_Gen extends AbstractAlgorithmComponent
		implements
		ReconnectionCharges {

	public ReconnectionCharges_Gen() {
		super();
	}

	/**
	 * Calls each getter once, so validation reports every missing parameter.
	 */
	protected final void validateParameterTypes() {
		getSaTypeCode();
		getAdjustmentTypeCode();
		getFeatureType();
	}

	public final String getSaTypeCode() {

		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("saTypeCode", 0);
		}

		return result;
	}

	public final String getAdjustmentTypeCode() {

		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("adjustmentTypeCode", 1);
		}

		return result;
	}
	
	public final String getFeatureType() {

		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("featureType", 2);
		}

		return result;
	}
}
