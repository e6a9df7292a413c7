package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Transfer Adjustment Suspense Applictaion to Processing Fee SA For Web Customers
 */
public interface CmTransProcFeeForWebCust extends BusinessComponent, EnterStatusAlgorithmSpot {
	/**
	 * @return String
	 */
	public String getNextCaseStatus();
	/**
	 * @return String
	 */
	public String getNextTransCondition();
	/**
	 * @return Bool
	 */
	public Bool getShouldAutoTransition();
	/**
	 * @param caseOriginalStatus
	 */
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
	/**
	 * @param toDoCase
	 */
	public void setCase(ToDoCase toDoCase);
	/**
	 * No return
	 */
	public void invoke();
}
