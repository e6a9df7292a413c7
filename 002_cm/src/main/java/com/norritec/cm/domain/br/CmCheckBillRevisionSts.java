package com.norritec.cm.domain.br;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Case type exit status check. The case is set before invoke runs.
 */
public interface CmCheckBillRevisionSts extends BusinessComponent, CaseTypeExitStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase hObje);
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus);
	public void invoke();
}
