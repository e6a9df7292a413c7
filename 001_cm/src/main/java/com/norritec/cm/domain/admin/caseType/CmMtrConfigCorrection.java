/*
 * Declares the enter-status contract for meter configuration correction: setCase and
 * setCaseOriginalStatus supply the case, invoke runs the checks, and the three getters give the
 * next status, transition condition and auto-transition choice.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Meter configuration correction: validates the account's electric service agreements and its service point status.
 */
public interface CmMtrConfigCorrection extends BusinessComponent,EnterStatusAlgorithmSpot {
	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
	public void setCaseOriginalStatus(CaseStatus caseStatus);
	public void invoke();
}
