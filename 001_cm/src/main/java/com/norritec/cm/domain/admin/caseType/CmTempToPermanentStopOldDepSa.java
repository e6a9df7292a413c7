package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTempToPermanentStopOldDepSa extends BusinessComponent, ExitStatusAlgorithmSpot {

	// BEGIN AUTO GENERATED - Please do not edit this block -
	// @formatter:off
	
	/**
	 * Set the currently processing Case.
	 * @param paramToDoCase
	 */
	public void setCase (ToDoCase paramToDoCase);
	
	/**
	 * Set the next status of the Case.
	 * @param nextCaseStatus
	 */
	public void setNextCaseStatus (CaseStatus nextCaseStatus);
	
	/**
	 * Invoke methode
	 */
	public void invoke();
	
	// @formatter:on
	// END AUTO GENERATED CODE
}
