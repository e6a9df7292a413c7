package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Case exit-status algorithm contract. setCase and setNextCaseStatus supply the inputs that invoke
 * works on.
 */
public interface CmTransferAdjustment extends BusinessComponent, CaseTypeExitStatusAlgorithmSpot {

	public void setCase(ToDoCase todocase);
	
	public void setNextCaseStatus(CaseStatus CaseStatus);
	
	public void invoke();
	
}
