/*
 * Declares an exit-status validation algorithm for a to-do case. setCase and setPreviousCaseStatus
 * supply the inputs and invoke performs the check.
 */
package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_ValSeal extends BusinessComponent, ExitStatusValidationAlgorithmSpot {
	void setCase(ToDoCase toDoCase);

	void setPreviousCaseStatus(CaseStatus previousCaseStatus);

	void invoke();
}
