package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component contract for a case enter-status algorithm.
 */
public interface CmAdvConsumpAmtInTempNC extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * Runs the algorithm after the case and original status have been passed in.
	 */
	public abstract void invoke();

	/**
	 * This SPOT is here to say what the next case status should be.
	 */
	public abstract String getNextCaseStatus();

	/**
	 * This SPOT is here to say what the next case transition closing condition
	 * should be.
	 */
	public abstract String getNextTransCondition();

	/**
	 * This SPOT is here to say whether the case should transition
	 * automatically.
	 */
	public abstract Bool getShouldAutoTransition();

	/**
	 * This SPOT is here to pass the To Do Case into the SPOT for use within the
	 * code.
	 */
	public abstract void setCase(ToDoCase paramToDoCase);

	/**
	 * This SPOT is here to pass the original case status into the SPOT for use
	 * within the code.
	 */
	public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);

}
