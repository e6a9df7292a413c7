/*
 * Stand-in for the host framework: the algorithm spot ExitStatusAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface ExitStatusAlgorithmSpot extends AlgorithmSpot {

	void setCase(ToDoCase toDoCase);

	void setNextCaseStatus(CaseStatus caseStatus);
}
