/*
 * Reads three soft parameters. Position 0, the procedure name, is required and reported when null.
 * Positions 1 and 2 are optional and returned as stored, possibly null. validateParameterTypes
 * reads all three, but only position 0 can produce a report. setCaseOriginalStatus has an empty
 * body here.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

/**
 * 
 * @AlgorithmComponent()
 */
public abstract class CmCallProcedureInCaseNew_Gen
extends 		AbstractAlgorithmComponent
implements 		CmCallProcedureInCaseNew {

	/**
	 * procedure name
	 */
	public final String getProcedureName() {
		String result = (String) getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("procedureName", 0);
		}
		return result;
	}

	/**
	 * Optional first procedure parameter
	 */
	public final String getParam1() {
		// Unlike position 0, there is no required-parameter report, so callers must handle a null
		// value.
		String result = (String) getSoftParameter(1);
		return result;
	}

	/**
	 * Remark
	 */
	public final String getRemarkParam() {
		String result = (String) getSoftParameter(2);
		return result;
	}

	protected final void validateParameterTypes() {
		getProcedureName();
		getParam1();
		getRemarkParam();
	}
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

}
