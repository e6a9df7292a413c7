package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Business-component contract for the enter-status algorithm that computes the ACD amount from
 * account characteristics and posts it to the deposit SA.
 */
public interface CmPostACDAmtToSA extends
        BusinessComponent, CaseTypeEnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase p0);

	void setCaseOriginalStatus(CaseStatus p0);

	void invoke();
}
