/*
 * Contract for an enter-status algorithm on a to-do case: setCase and setCaseOriginalStatus
 * provide the case and its original status for invoke, and the three getters expose its follow-on
 * status, condition and auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateAdjForAgumentationCharges
	extends
		BusinessComponent,
		EnterStatusAlgorithmSpot
{

	@Override
	String getNextCaseStatus();

	@Override
	String getNextTransCondition();

	@Override
	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	@Override
	void invoke();
}
