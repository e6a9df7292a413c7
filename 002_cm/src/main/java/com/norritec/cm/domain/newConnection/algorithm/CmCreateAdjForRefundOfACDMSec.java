/*
 * Contract for the refund-of-ACDMSec algorithm: joins BusinessComponent with the case enter-status
 * spot, listing the case and original-status setters, the three next-step queries and invoke,
 * which does the work.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateAdjForRefundOfACDMSec extends 
BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
	public void setCaseOriginalStatus(CaseStatus caseStatus);
	public void invoke();
	
}
