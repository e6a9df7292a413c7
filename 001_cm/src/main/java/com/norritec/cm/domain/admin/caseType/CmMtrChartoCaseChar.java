/*
 * Declares the enter-status algorithm contract for copying meter details onto a case: the case and
 * its original status come in through setters, invoke does the work, and the getters give next
 * status, condition and auto-transition choice.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *Validate the new CT Details and update the same to case Char
 */
public interface CmMtrChartoCaseChar extends BusinessComponent,EnterStatusAlgorithmSpot {
	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
	public void setCaseOriginalStatus(CaseStatus caseStatus);
	public void invoke();
}
