/*
 * Declares the contract of an enter-status algorithm for to-do cases. Callers pass the case and
 * its original status through the setters, call invoke, and then read the next status, transition
 * condition and auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * @AlgorithmComponent()
 */
public interface CmBillOpt
extends 		BusinessComponent,
				EnterStatusAlgorithmSpot 
	{

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void invoke();
}
