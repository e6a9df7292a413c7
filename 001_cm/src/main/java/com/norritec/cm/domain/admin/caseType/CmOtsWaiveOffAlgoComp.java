/*
 * Declares an enter-status case algorithm: setters receive the case and its original status,
 * invoke runs it, and three getters expose a next case status, an auto-transition flag and a
 * transition condition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmOtsWaiveOffAlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();

	public Bool getShouldAutoTransition();

	public String getNextTransCondition();
	
	public void invoke();

	public void setCase(ToDoCase paramToDoCase);
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);
}
