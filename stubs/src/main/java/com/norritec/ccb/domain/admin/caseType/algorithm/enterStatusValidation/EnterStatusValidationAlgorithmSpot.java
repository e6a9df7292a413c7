/*
 * Stand-in for the host framework: the algorithm spot EnterStatusValidationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters. The next status, transition
 * condition, auto-transition flag and the original status under the name setCaseOriginalStatus are optional: only
 * some components define them.
 */
package com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface EnterStatusValidationAlgorithmSpot extends AlgorithmSpot {

	void setCase(ToDoCase toDoCase);

	void setOriginalCaseStatus(CaseStatus caseStatus);

	default void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	default String getNextCaseStatus() {
		return null;
	}

	default String getNextTransCondition() {
		return null;
	}

	default Bool getShouldAutoTransition() {
		return null;
	}
}
