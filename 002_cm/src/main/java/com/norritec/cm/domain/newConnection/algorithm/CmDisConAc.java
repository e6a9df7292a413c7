/*
 * Declares the contract for an enter-status case algorithm. Setters supply the case, its original
 * status and its next status, and invoke runs the step. Getters report the next status code as a
 * string, the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmDisConAc
		extends
			BusinessComponent,
			EnterStatusAlgorithmSpot {
	void setCase(ToDoCase toDoCase);

	void setNextCaseStatus(CaseStatus nextCaseStatus);

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();
	void CmCallWS();
}
