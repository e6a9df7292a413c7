package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Exit-status contract. The case and target status are set before invoke runs the check.
 */
public abstract interface CmLoadApprovalMonitor extends BusinessComponent, 
												CaseTypeExitStatusAlgorithmSpot {
	public abstract void setCase(ToDoCase newCase);

	public abstract void setNextCaseStatus(CaseStatus nextCaseStatus); 


	public abstract void invoke();

}
