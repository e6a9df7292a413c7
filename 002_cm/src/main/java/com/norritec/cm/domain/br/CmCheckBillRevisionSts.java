/*
 * Contract for an exit status validation algorithm on a to-do case: callers hand it the case and
 * the previous status, then call invoke to run the check.
 */
package com.norritec.cm.domain.br;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckBillRevisionSts extends BusinessComponent, ExitStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase hObje);
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus);
	public void invoke();
}
