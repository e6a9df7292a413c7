/*
 * Declares a business component that is also an exit-status algorithm spot. It receives the case
 * and the next case status through setters and does its work in invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTransferAdjustment extends BusinessComponent, ExitStatusAlgorithmSpot {

	public void setCase(ToDoCase todocase);
	
	public void setNextCaseStatus(CaseStatus CaseStatus);
	
	public void invoke();
	
}
