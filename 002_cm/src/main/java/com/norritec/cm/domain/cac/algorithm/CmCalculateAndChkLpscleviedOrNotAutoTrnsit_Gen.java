package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCalculateAndChkLpscleviedOrNotAutoTrnsit_Gen extends AbstractAlgorithmComponent
		implements CmCalculateAndChkLpscleviedOrNotAutoTrnsit {

	/** Get <code>Parameter_CaseStatusCd</code>. */
	public final String getCaseStatusCd() {
		// The single parameter at position 0 is required. A missing value is reported as
		// CaseStatusCd, and the null is still returned.
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("CaseStatusCd", 0);
		}

		return result;
	}

	// //////////////////////////////////////////////////////////////////////////
	// Do not modify the following code. This code is used to help the framework
	// validate your parameters.
	// //////////////////////////////////////////////////////////////////////////

	protected final void validateParameterTypes() {
		// Reading the one getter here makes a missing CaseStatusCd get reported during validation.
		getCaseStatusCd();
	}
}
