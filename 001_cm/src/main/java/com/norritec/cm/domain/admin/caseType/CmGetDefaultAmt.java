/*
 * Declares the contract for the default-amount case algorithm: setCase supplies the to-do case,
 * invoke does the work, and three getters expose next status, transition condition and
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @BusinessComponent
 */
public interface CmGetDefaultAmt extends BusinessComponent, EnterStatusAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase paramToDoCase);

	void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	void invoke();
}
