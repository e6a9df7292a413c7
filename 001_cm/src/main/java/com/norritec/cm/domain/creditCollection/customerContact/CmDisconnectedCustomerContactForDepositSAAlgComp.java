package com.norritec.cm.domain.creditCollection.customerContact;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*
 * 
 * This algorithm should be attached to Enter Status Spot and will be used to
 * create customer contact for disconnected deposit service agreements.
 * 
 */
public interface CmDisconnectedCustomerContactForDepositSAAlgComp extends
		BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * @return Whether the case should transition automatically
	 * 
	 * 
	 */
	public Bool getShouldAutoTransition();

	/**
	 * @param toDoCase
	 *            The Case On Which Algorithm Is Invoked
	 * 
	 * 
	 */
	public void setCase(ToDoCase toDoCase);

	/**
	 * @param caseStatus
	 *            The Status Of The Case Before Algorithm Is Invoked
	 * 
	 * 
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * @return Next Case Status The Status To Change The Case To
	 * 
	 * 
	 */
	public String getNextCaseStatus();

	/**
	 * @return Transition Condition The Transition Condition To Associate With
	 *         The Other Status Transitions
	 * 
	 * 
	 */
	public String getNextTransCondition();

	/**
	 * Code The Logic To Decide How To Transition The Case.
	 */
	public void invoke();

}
