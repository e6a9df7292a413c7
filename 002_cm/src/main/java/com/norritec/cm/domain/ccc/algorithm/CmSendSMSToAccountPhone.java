package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;

/**
 * Contract for a case type enter-status algorithm. It is both a business component and an
 * algorithm spot, so the framework can set the case and original status before calling invoke.
 */
public abstract interface CmSendSMSToAccountPhone extends BusinessComponent, EnterStatusAlgorithmSpot {
	/**
	 * Return next case status that will be set and triggered when the algorithm
	 * completes
	 * 
	 * @return Case Status
	 */
	public String getNextCaseStatus();

	/**
	 * Return next transition condition that will be set and triggered
	 * once the algorithm completes
	 * 
	 * @return Condition Id
	 */
	public String getNextTransCondition();

	/**
	 * Returns whether automatic transition is required
	 * 
	 * @return True/False
	 */
	public com.norritec.base.api.datatypes.Bool getShouldAutoTransition();

	/**
	 * Set Case on which algorithm executes
	 * 
	 * @param toDoCase
	 *            : ToDo case
	 */
	public abstract void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase);

	/**
	 * Set case status from which transition occurs
	 * 
	 * @param caseStatus: Status to transition
	 */
	public abstract void setCaseOriginalStatus(	com.norritec.ccb.domain.admin.caseType.entity.CaseStatus caseStatus);

	/**
	 * Method that does the actual processing for the algorithm 
	 * that eventually determine what the transition will be from
	 * the case status.
	 */
	public abstract void invoke();
}
