package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Create negative adjustment if Account Balance in SECC and SECC Amount in SE
 * 
 * @BusinessEntity
 */
public interface CmCreateNegativeAdjustmentForSE extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCase(ToDoCase)
	 */
	public void setCase(ToDoCase arg0);

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCaseOriginalStatus(CaseStatus)
	 */
	public void setCaseOriginalStatus(CaseStatus arg0);

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#invoke()
	 */
	public void invoke();

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	public String getNextCaseStatus();

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition();

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition();
}
