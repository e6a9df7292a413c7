package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status algorithm contract. Its seven soft parameters, all required, are read through the
 * getters of CMOtsWaiverOff_Gen.
 */
public interface CMOtsWaiverOff extends BusinessComponent, EnterStatusAlgorithmSpot {
	/**
	 * The next case status if this algorithm wants to
	 * specify it.
	 * Can be null if the algorithm does not affect the status change
	 * @return String
	 **/
	public String getNextCaseStatus();

	/**
	 * The transition to take if there are multiple possible
	 * transitions to the target status.
	 * Can be null.
	 * @return String
	 **/
	public String getNextTransCondition();

	/**
	 * @return Bool
	 **/
	public Bool getShouldAutoTransition();

	/**
	 * @param paramToDoCase
	 **/
	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	/**
	 * Invoke the algorithm.
	 **/
	public void invoke();
}
