/*
 * Declares the enter-status algorithm that adds an expiry date characteristic to a case. The case
 * and its original status come in through setters and invoke does the work. The remaining getters
 * report the next status, the transition condition and whether to auto-transition.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface Cm_InsertExpiryDate extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract void setCase(ToDoCase paramToDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public abstract void invoke();

	public abstract Bool getShouldAutoTransition();
}
