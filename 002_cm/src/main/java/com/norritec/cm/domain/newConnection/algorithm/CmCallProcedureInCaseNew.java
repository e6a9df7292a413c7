/*
 * Declares the contract of an enter-status algorithm for to-do cases, extending BusinessComponent
 * and EnterStatusAlgorithmSpot. Callers pass the case and original status through setters, call
 * invoke, and then read the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *@AlgorithmComponent()
 */
public interface CmCallProcedureInCaseNew
extends 		BusinessComponent,
				EnterStatusAlgorithmSpot
{
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void invoke();

	public void setOriginalCaseStatus(CaseStatus paramOriginalCaseStatus);
}
