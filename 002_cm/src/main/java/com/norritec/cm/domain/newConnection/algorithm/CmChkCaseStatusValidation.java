/*
 * Contract for an enter-status validation algorithm: the case and its original status are supplied
 * by setters before invoke performs the check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmChkCaseStatusValidation
	extends
		BusinessComponent,
		EnterStatusValidationAlgorithmSpot
{

	void setCase(ToDoCase paramToDoCase);

	void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	void invoke();
}
