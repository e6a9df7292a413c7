package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * 
 * @AlgorithmComponent()
 */
public interface CmBillOpt
extends 		BusinessComponent,
				CaseTypeEnterStatusAlgorithmSpot 
	{

	/**
	 * The implementation returns null from these three getters, so entering the status never
	 * requests a transition.
	 */
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	/**
	 * The implementation ignores the original status.
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void invoke();
}
