/*
 * Declares an exit-status algorithm that receives the case and its next status, then checks on
 * invoke whether the case may leave its current status.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmLoadApprovalMonitor extends BusinessComponent, 
												ExitStatusAlgorithmSpot {
	public abstract void setCase(ToDoCase newCase);

	public abstract void setNextCaseStatus(CaseStatus nextCaseStatus); 


	public abstract void invoke();

}
