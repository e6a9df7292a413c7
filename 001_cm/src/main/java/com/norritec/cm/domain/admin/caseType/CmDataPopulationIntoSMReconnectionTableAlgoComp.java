/*
 * Declares an enter-status algorithm that takes the case and its original status through setters,
 * does its work in invoke, and reports the next status, transition condition and auto-transition
 * flag through its getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmDataPopulationIntoSMReconnectionTableAlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void invoke();
}
