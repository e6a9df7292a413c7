/*
 * Provides the single required soft parameter, at position 0, holding a case status code. A null
 * value is reported through reportRequiredParameter, and validateParameterTypes reads the
 * parameter to trigger that check.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACCheckBindeStatusAndLPSCToMoveNext_Gen extends AbstractAlgorithmComponent implements CmCACCheckBindeStatusAndLPSCToMoveNext{

	/**
	 * The next status to move.
	 */
	public final String getCaseStatusCd(){
		String resultValue = getSoftParameter(0);
		if (resultValue == null)
			reportRequiredParameter("CaseStatusCd",0);
		return resultValue;
	}

	protected final void validateParameterTypes(){
		getCaseStatusCd();
	}

}
