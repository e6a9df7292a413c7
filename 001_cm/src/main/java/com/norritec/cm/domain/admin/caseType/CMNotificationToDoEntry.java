/*
 * Declares a case enter-status algorithm. The setters take the case and its original status for
 * invoke to work on, and the getters report a next status, a transition condition and whether to
 * transition automatically.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMNotificationToDoEntry extends BusinessComponent,EnterStatusAlgorithmSpot{

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase todoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	public abstract void invoke();
}
