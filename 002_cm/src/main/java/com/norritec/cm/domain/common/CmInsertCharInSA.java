/*
 * Contract for a case enter-status algorithm: the caller passes in the case and its original
 * status, calls invoke, and then reads the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.common;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Algorithm to insert an SA character value from a case
 */
public interface CmInsertCharInSA extends  BusinessComponent , EnterStatusAlgorithmSpot{
	
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	/**
	 * invoke in CmInsertCharInSA_Impl reads the case stored here.
	 */
	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus oldStatus);

	public void invoke();
}
