package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Case type enter-status algorithm that creates refund adjustments for a demand note on the SA of
 * the configured type.
 */
public interface CmCreateAdjForRefundOfDemandNote extends 
BusinessComponent, CaseTypeEnterStatusAlgorithmSpot {

	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
	public void setCaseOriginalStatus(CaseStatus caseStatus);
	public void invoke();
	
}
