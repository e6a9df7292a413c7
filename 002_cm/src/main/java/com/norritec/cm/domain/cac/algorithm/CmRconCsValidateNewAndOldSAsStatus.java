/*
 * Contract for a case enter-status algorithm: setters supply the case and its original status for
 * invoke, and getters report the next status, the transition condition and whether the case should
 * auto-transition.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmRconCsValidateNewAndOldSAsStatus extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();

	  public String getNextTransCondition();

	  public Bool getShouldAutoTransition();

	  public void setCase(ToDoCase paramToDoCase);

	  public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	  public void invoke();
}
