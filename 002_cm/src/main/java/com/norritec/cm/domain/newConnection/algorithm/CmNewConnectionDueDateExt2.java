/*
 * Declares a business component that is also an EnterStatusAlgorithmSpot, redeclaring six methods:
 * setters for the case and its original status, invoke, and getters for next status, transition
 * condition and auto-transition.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmNewConnectionDueDateExt2 extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase paramToDoCase);

	void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	void invoke();
}
