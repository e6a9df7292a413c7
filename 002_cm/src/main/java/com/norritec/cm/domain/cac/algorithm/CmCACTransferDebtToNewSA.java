/*
 * Declares the case-status contract for this algorithm: a business component plugged into the
 * enter-status spot that reports the next case status, transition condition and auto-transition
 * flag, and receives the case before running.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACTransferDebtToNewSA extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();
	
	public void setCase(ToDoCase toDoCase);
	
	public void setCaseOriginalStatus(CaseStatus originalStatus);
	
	public void invoke();
}
