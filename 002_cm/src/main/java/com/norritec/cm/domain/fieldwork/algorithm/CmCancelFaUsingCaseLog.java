package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 *	This algorithm cancels the pending field activities of the premise's service point based on the case log status.
 */
public interface CmCancelFaUsingCaseLog extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	/**
	 * Outputs of the case enter-status spot. The implementation returns null from all three, so it
	 * never requests a next status.
	 */
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	/**
	 * The case must be set before invoke, which reads its id and premise.
	 */
	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void invoke();

}
