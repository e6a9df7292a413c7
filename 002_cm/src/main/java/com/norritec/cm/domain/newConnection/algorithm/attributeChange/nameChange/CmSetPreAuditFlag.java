/*
 * Declares an enter-status algorithm for a to-do case. The caller passes the case and its original
 * status through the setters, calls invoke, and can then read the next status, the transition
 * condition and the auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSetPreAuditFlag extends BusinessComponent, EnterStatusAlgorithmSpot {
	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Run this only after setCase, because the work reads the case stored there.
	 */
	public abstract void invoke();

	public abstract String getNextTransCondition();

	public abstract String getNextCaseStatus();

	public abstract Bool getShouldAutoTransition();
}
