package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status algorithm contract that also exposes the premise characteristic lookup used to fill
 * the case characteristic.
 */
public interface CMNumberAcsAlgo extends BusinessComponent, EnterStatusAlgorithmSpot {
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
	/**
	 * Returns the trimmed value of the premise's effective characteristic of the given type, or an
	 * empty string when none is found.
	 */
	public String getPremiseCharVal(CharacteristicType characteristicType, Premise_Id prem_Id);	
}
