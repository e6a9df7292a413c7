/*
 * Declares an enter-status algorithm that receives the case and its original status, runs on
 * invoke, and then reports the next status code, the transition condition and whether the case
 * should transition automatically.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmLoadApprovalToDoCreation extends BusinessComponent,
		EnterStatusAlgorithmSpot {
	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase newCase);

	public abstract void setCaseOriginalStatus(
			CaseStatus caseOriginalStatus);

	public abstract void invoke();
}
