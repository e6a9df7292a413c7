package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Algorithm to create two adjustments (disconnection and reconnection) of
 * respective List Price[RCON_DIS_CH]
 * 
 * @Algorithm
 */
public interface CmProcessFeeDisconnectionMblApp
		extends
		// #begin extensions ()
		BusinessComponent, EnterStatusAlgorithmSpot
// #end extensions
{
	/**
	 * @Algorithm
	 */
	public void setCase(ToDoCase paramToDoCase);

	/**
	 * @Algorithm
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	/**
	 * The implementation returns null from this and the next two methods.
	 */
	public java.lang.String getNextCaseStatus();

	public java.lang.String getNextTransCondition();

	public Bool getShouldAutoTransition();

	/**
	 * @Algorithm
	 */
	public void invoke();
	// begin methods
	// end methods
}
