/*
 * Declares the contract for a case enter-status algorithm: setters for the case and its original
 * status, invoke, and getters for next status, transition condition and auto-transition. The
 * implementation here returns null from all three getters.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmFetchContactNo extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	public abstract void invoke();
}
