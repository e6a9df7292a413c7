/*
 * Generated base that supplies the caseCharType soft parameter to the severance cancel algorithm
 * and checks it during validation.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCancelSeverance_Gen extends
		AbstractAlgorithmComponent implements CmCancelSeverance
 {

	/**
	 * Reads soft parameter 0; when it is null, reportRequiredParameter is called with the name and
	 * index.
	 */
	public final String getCaseCharType() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("caseCharType", 0);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		
		getCaseCharType();

	}

}
