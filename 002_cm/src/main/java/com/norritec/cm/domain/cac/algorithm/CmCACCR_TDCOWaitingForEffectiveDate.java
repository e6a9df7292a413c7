package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto-transition algorithm for a case: setCase supplies the case, and the getters report whether
 * it should transition, to which status, and under what condition.
 */
public interface CmCACCR_TDCOWaitingForEffectiveDate extends BusinessComponent, AutoTransitionAlgorithmSpot { 
	
	/**
	 * This method provides Next case status for auto transition 
	 */
	public CaseStatus getNextCaseStatus(); 
	
	/**
	 * This method provides transition condition for auto transition 
	 */
	public String getNextTransCondition(); 
	
	/**
	 * This method provides boolean to check eligibility of auto transition 
	 */
	public Bool getShouldAutoTransition();
	
	/**
	 * This method sets the case for the algorithm
	 */
	public void setCase(ToDoCase tdc);
	
	/**
	 * This method invokes the algorithm
	 */
	public void invoke();

}
