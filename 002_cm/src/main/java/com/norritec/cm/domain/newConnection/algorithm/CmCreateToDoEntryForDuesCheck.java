package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @Description Enter Status algorithm for creating ToDo Entries for Dues
 *              Check. Algorithm Spot:
 *              <code>CmCreateToDoEntryForDuesCheck</code>
 */
public interface CmCreateToDoEntryForDuesCheck extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	/**
	 * Method that sets case object into the spot.
	 * 
	 * @param toDoCase
	 */
	public void setCase(ToDoCase toDoCase);

	/**
	 * Method that gets status to be changed for case object.
	 */
	public String getNextCaseStatus();

	/**
	 * Method that gets, includes status transition flag.
	 */
	public Bool getShouldAutoTransition();

	/**
	 * Method that gets transition condition for the case object.
	 */
	public String getNextTransCondition();

	/**
	 * Method that sets current status of the case object.
	 * 
	 * @param caseStatus
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Method execution starts.
	 */
	public void invoke();

}
