/*
 * Declares the exit-status algorithm that checks a case's characteristics: the case and next
 * status come in through setters, and invoke runs the check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidationForNC extends BusinessComponent,
		ExitStatusAlgorithmSpot {

	public void setCase(ToDoCase toDoCase);

	public void setNextCaseStatus(CaseStatus nextCaseStatus);

	public void invoke();

}
