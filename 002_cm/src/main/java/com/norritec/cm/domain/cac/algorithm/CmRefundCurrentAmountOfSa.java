/*
 * Contract for an enter-status case algorithm: the case and its original status are set first and
 * invoke does the work. The getters report the next case status, the transition condition and
 * whether to auto-transition.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmRefundCurrentAmountOfSa extends 
	EnterStatusAlgorithmSpot, BusinessComponent {
	
	public abstract String getNextCaseStatus();
	
	public abstract String getNextTransCondition();
	
	public abstract Bool getShouldAutoTransition();
	
	public abstract void setCase(ToDoCase toDoCase);
	
	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);
	
	public abstract void invoke();

}
