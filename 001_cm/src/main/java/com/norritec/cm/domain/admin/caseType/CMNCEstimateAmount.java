/*
 * Declares the enter-status algorithm contract for estimated-amount cases: it takes the case and
 * its original status, has an argument-free setInputs step, and exposes the next status,
 * transition condition and auto-transition flag alongside invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Estimated Amount Issue
 * 
 */
public interface CMNCEstimateAmount extends BusinessComponent, EnterStatusAlgorithmSpot{
	
	public String getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();
	
	public void setCaseOriginalStatus(CaseStatus originalStatus);
	
	public void setCase(ToDoCase entity);
	
	/**
	 * Takes no arguments, unlike the other setters.
	 */
	public void setInputs();

	public void invoke();

}
