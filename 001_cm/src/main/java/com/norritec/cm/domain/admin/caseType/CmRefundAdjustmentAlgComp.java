package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component contract for an enter-status case algorithm. It restates the
 * EnterStatusAlgorithmSpot methods so the framework can attach the implementation to a case
 * status.
 */
public interface CmRefundAdjustmentAlgComp extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	/**
	 * @see EnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	public String getNextCaseStatus();

	/**
	 * @see EnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition();

	/**
	 * @see EnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition();

	/**
	 * @see EnterStatusAlgorithmSpot#setCase(ToDoCase)
	 */
	public void setCase(ToDoCase theCase);

	/**
	 * @see EnterStatusAlgorithmSpot#setCaseOriginalStatus(CaseStatus)
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * This is the method in which the algorithm does its work.
	 */
	public void invoke();

}
