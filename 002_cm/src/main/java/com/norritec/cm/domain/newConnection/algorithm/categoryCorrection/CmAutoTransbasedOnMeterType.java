package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case type auto-transition algorithm. It picks the next case status by comparing a proposed meter
 * type on the case with the meter type found for the case's account.
 */
public interface CmAutoTransbasedOnMeterType extends BusinessComponent,AutoTransitionAlgorithmSpot {

	/** 
	 * This method initialize the case to be processed.
	 */
	@Override
	public void setCase(ToDoCase arg0);

	/** 
	 * This method tells whether the case should transition automatically.
	 */
	@Override
	public Bool getShouldAutoTransition();
	
	/** 
	 * This method gets the next case status
	 */
	public CaseStatus getNextCaseStatus();
	
	/** 
	 * This method gets the next transition condition
	 */
	@Override
	public String getNextTransCondition();
	
	/**
	 * This method makes transition
	 */
	@Override
	public void invoke();
}
