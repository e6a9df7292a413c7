package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status spot. Unlike the auto-transition spot, it returns the next case status as a status
 * code string.
 */
public interface CmPostingValuesCaseCompletion extends BusinessComponent,

		EnterStatusAlgorithmSpot {

	/**
	 * Returns the case status to transition to after the algorithm executes.
	 */
	public String getNextCaseStatus();

	/**
	 * Returns the condition to be checked on the To Do Type transition to see
	 * if the case is ready for an auto-transition.
	 */
	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase todoCase);

	/**
	 * Receives the status the case held before entering the current one.
	 */
	public void setCaseOriginalStatus(CaseStatus originalStatus);

	public void invoke();

}
