/*
 * Reads the algorithm's first soft parameter as the maximum load and reports it as required when
 * it is absent. validateParameterTypes calls the getter, so a missing value is reported when
 * parameters are validated.
 */
package com.norritec.cm.domain.newConnection;

public abstract class CmValidateDTLoad_Gen
		extends
			com.norritec.base.support.algorithm.AbstractAlgorithmComponent
		implements
			com.norritec.cm.domain.newConnection.CmValidateDTLoad {
	public CmValidateDTLoad_Gen() {
	}

	/**
	 * Returns the value of the Max Dt Load parameter.
	 */
	public final java.lang.String getMaxDtLoad() {
		java.lang.String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("maxDtLoad", 0);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getMaxDtLoad();
	}

}
