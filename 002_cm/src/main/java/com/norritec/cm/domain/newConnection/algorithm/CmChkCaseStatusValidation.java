package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Enter status validation for a case. setCase must be called before invoke reads the account.
 */
public interface CmChkCaseStatusValidation
	extends
		BusinessComponent,
		CaseTypeEnterStatusValidationAlgorithmSpot
{

	void setCase(ToDoCase paramToDoCase);

	void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	void invoke();
}
