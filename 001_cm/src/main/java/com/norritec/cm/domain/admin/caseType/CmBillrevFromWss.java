package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit-status algorithm contract. setCase supplies the case that invoke works on, and
 * setNextCaseStatus receives the status the case is moving to.
 */
public interface CmBillrevFromWss extends BusinessComponent, ExitStatusAlgorithmSpot {

	//Method will set the current case into the process class
	/**
	 * Uses the setCase method to put the todo case into an instance property.
	 * This will be the case being transitioned.
	 * 
	 * @param paramToDoCase
	 *            The todo case being transitioned.
	 * @see ExitStatusAlgorithmSpot#setCase(ToDoCase)
	 */
	public  void setCase(ToDoCase paramToDoCase);
	/**
	 * Receives the next case status.
	 * 
	 * @param paramCaseStatus
	 *            The next case status.
	 * @see ExitStatusAlgorithmSpot#setNextCaseStatus(CaseStatus)
	 */
	void setNextCaseStatus(CaseStatus paramCaseStatus);
	void invoke();
}
