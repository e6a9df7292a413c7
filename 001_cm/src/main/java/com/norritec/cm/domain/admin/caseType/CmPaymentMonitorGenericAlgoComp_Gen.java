/*
 * Typed string accessors for three required soft parameters at positions 0 to 2: case status, case
 * type and comma-separated characteristic types. A missing value is reported through
 * reportRequiredParameter. validateParameterTypes calls all three accessors, so every missing
 * parameter is reported during validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPaymentMonitorGenericAlgoComp_Gen extends AbstractAlgorithmComponent implements CmPaymentMonitorGenericAlgoComp {

	public final String getCaseStatus() {
		String result = (String) getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("caseStatus", 0);
		}
		return result;
	}

	public final String getCaseType() {
		String result = (String) getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("caseType", 1);
		}
		return result;
	}

	public final String getCharTypes() {
		String result = (String) getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("charTypes", 2);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getCaseStatus();
		getCaseType();
		getCharTypes();
	}
}
