package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case type enter status algorithm for reconnection cases.
 */
public interface CmCACValidationForReconnectionCase extends
		EnterStatusAlgorithmSpot, BusinessComponent {
	/**
	 * This method is used for getting the next transition condition
	 * 
	 * @return The next transition condition
	 */
	public String getNextTransCondition();

	/**
	 * This method is used for making system decided whether it should transition or not.
	 * 
	 * @return The Boolean
	 */
	public Bool getShouldAutoTransition();

	/**
	 * This method is used to set the to do case.
	 * 
	 * @param todoCase The todo Case
	 */
	public void setCase(ToDoCase todoCase);

	/**
	 * This method is used to set the case status.
	 * 
	 * @param caseOriginalStatus The original case status
	 */
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	/**
	 * This method is used for invoking the algorithm type
	 */
	public void invoke();

	/**
	 * This method is used for getting the next case status
	 * @return The next case status
	 */
	public String getNextCaseStatus();

}
