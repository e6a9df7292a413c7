package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTempToPermanentDepositeSaCreate extends BusinessComponent, EnterStatusAlgorithmSpot {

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
         * Set the original status of the Case.
         * @param originalCaseStatus
         */
        public void setCaseOriginalStatus (CaseStatus originalCaseStatus);

	/**
	 * Invoke methode
	 */
	public void invoke();
	
	// @formatter:on
	// END AUTO GENERATED CODE
}
