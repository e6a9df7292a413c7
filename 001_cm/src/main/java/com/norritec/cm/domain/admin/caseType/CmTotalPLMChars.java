package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTotalPLMChars extends BusinessComponent, EnterStatusAlgorithmSpot {

	// BEGIN AUTO GENERATED - Please do not edit this block -
	// @formatter:off
	/**
	 * Valid Values: Boolean
	 * <br/>Default Value: 
	 * @return Bool
	 */
	public Bool getShouldAutoTransition();
	
	/**
	 * Valid Values: %ID
	 * <br/>Default Value: 
	 * @return String
	 */
	public String getNextCaseStatus();
	
	/**
	 * Valid Values: String
	 * <br/>Default Value: 
	 * @return String
	 */
	public String getNextTransCondition();
	
	/**
	 * Set the currently processing Case.
	 * @param paramToDoCase
	 */
	public void setCase (ToDoCase paramToDoCase);
	
	/**
	 * Invoke methode
	 */
	public void invoke();
	
	// @formatter:on
	// END AUTO GENERATED CODE
	
	/**
	 * Set the original status of a Case.
	 * @param caseStatus The original status.
	 */
	public void setOriginalCaseStatus (CaseStatus caseStatus);
}
