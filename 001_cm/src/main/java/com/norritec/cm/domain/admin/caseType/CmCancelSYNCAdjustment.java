/*
 * Contract for an enter-status algorithm component: the case and its original status arrive
 * through setters, invoke does the work, and three getters report the next status, transition
 * condition and auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCancelSYNCAdjustment extends BusinessComponent, EnterStatusAlgorithmSpot{
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();
	
	public void setCase(ToDoCase theCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);
	
	public void invoke();
}
