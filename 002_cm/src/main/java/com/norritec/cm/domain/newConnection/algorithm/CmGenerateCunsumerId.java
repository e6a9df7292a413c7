/*
 * Declares an enter-status algorithm for a to-do case: the caller sets the case and its original
 * status, calls invoke, then reads back the next status, transition condition and auto-transition
 * flag. It also exposes a string-splitting helper.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmGenerateCunsumerId extends BusinessComponent,
		EnterStatusAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase aCase);

	void setCaseOriginalStatus(CaseStatus status);

	void invoke();

	String splitString(String string);
}
