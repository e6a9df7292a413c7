/*
 * Abstract base exposing two required string soft parameters, category at position 0 and supply
 * type at position 1. validateParameterTypes reads both, so a missing value is reported when
 * parameters are validated.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmLowPwrFactTempDisconnect_Gen extends AbstractAlgorithmComponent
		implements CmLowPwrFactTempDisconnect {
	public final String getGetCategory() {
		String parmValue = this.getSoftParameter(0);
		// A null value is reported as a missing required parameter, and the null is still returned
		// to the caller.
		if (parmValue == null) {
			reportRequiredParameter("getCategory", 0);
		}

		return parmValue;
	}

	public final String getGetSupplyType() {
		String parmValue = this.getSoftParameter(1);
		if (parmValue == null) {
			reportRequiredParameter("getSupplyType", 1);
		}

		return parmValue;
	}

	protected final void validateParameterTypes() {
		this.getGetCategory();
		this.getGetSupplyType();
	}

	public CmLowPwrFactTempDisconnect_Gen() {
	}
}
