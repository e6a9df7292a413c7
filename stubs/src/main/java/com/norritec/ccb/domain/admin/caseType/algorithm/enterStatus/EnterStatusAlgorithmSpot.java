/*
 * Stand-in for the host framework: the algorithm spot EnterStatusAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface EnterStatusAlgorithmSpot extends AlgorithmSpot {

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();
}
