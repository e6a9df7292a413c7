/*
 * Contract for the demand-note refund algorithm: combines BusinessComponent with the case
 * enter-status spot and lists the case and original-status setters, the next-step queries and
 * invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateAdjForRefundOfDemandNote extends 
BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
	public void setCaseOriginalStatus(CaseStatus caseStatus);
	public void invoke();
	
}
