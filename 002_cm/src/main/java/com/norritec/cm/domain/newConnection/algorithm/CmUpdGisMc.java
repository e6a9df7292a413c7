/*
 * Declares the operations of a case enter-status algorithm: the case setter, the status and
 * transition accessors, invoke, and a web service call step.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdGisMc extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	/**
	 * Supplies the to-do case that invoke then works on.
	 */
	public void setCase(ToDoCase toDoCase);
	
	public void setNextCaseStatus(CaseStatus nextStatus);
	
	public String getNextCaseStatus();
	
	public String getNextTransCondition();

	public Bool getShouldAutoTransition();
	
	public void setCaseOriginalStatus(CaseStatus origStatus);

	void invoke();
	
	void CmCallWS();
	

}
