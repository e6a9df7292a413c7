package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMAcEstimationSecurityDeposit extends BusinessComponent, EnterStatusAlgorithmSpot{
	
	void setCase(ToDoCase toDoCase);

	/**
	 * This specifies the target status for the TODO case when the transition condition is matched.
	 */
	public String getNextCaseStatus();

	/**
	 * This specifies the transition to use to correctly transition from the initial status of the case type to the
	 * status specified by getNextCaseStatus().
	 */
	public String getNextTransCondition();

	/**
	 * This specifies whether the case should be transitioned automatically, if the resulting status has the auto
	 * transition flag on the case status.
	 */
	public Bool getShouldAutoTransition();

	/**
	 * This sets the original status of the current case.
	 */
	public void setCaseOriginalStatus(CaseStatus status);

	/**
	 * This invokes the algorithm.
	 */
	public void invoke();
	
}
