/*
 * Declares an enter-status algorithm for a to-do case: setCase and setCaseOriginalStatus supply
 * input, invoke runs, and three getters report the outcome. The implementation reads the case
 * inside invoke, so setCase must come first.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @BusinessComponent
 */
public interface CMValBillAfterDate extends BusinessComponent,
		EnterStatusAlgorithmSpot {
	public void setCaseOriginalStatus(CaseStatus arg0);

	public void setCase(ToDoCase arg0);

	public String getNextCaseStatus();

	public void invoke();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();
}
