/*
 * Declares the case enter-status algorithm contract: setCase supplies the case, invoke does the
 * work, and the three getters report the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateAdjForOTS extends BusinessComponent, EnterStatusAlgorithmSpot {
	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase todoCase);
	public void setCaseOriginalStatus(CaseStatus caseStatus);
	public void invoke();
	
}
