/*
 * Contract for an exit-status case algorithm. The case and the next status are supplied through
 * the setters, and invoke performs the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSecurityAmtValidation extends BusinessComponent, ExitStatusAlgorithmSpot {
	public void setCase(ToDoCase toDoCase);

	public void setNextCaseStatus(CaseStatus nextCaseStatus);

	public void invoke();
}
