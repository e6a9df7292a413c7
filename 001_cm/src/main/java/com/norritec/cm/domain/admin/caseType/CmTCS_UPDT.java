/*
 * Declares an enter-status validation algorithm: setters supply the case and its original status,
 * and invoke runs it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTCS_UPDT
	extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	
	void setCase(ToDoCase paramToDoCase);

	void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	void invoke();
}
