/*
 * Contract for an enter-status validation algorithm component: the case and its original status
 * are passed in through setters, then invoke runs the algorithm.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * @BusinessComponent
 */
public interface CmCancelDisconnectFA extends BusinessComponent, EnterStatusValidationAlgorithmSpot{

	public void setCase(ToDoCase theCase);

	public void setOriginalCaseStatus(CaseStatus caseStatus);
	
	public void invoke();

}
