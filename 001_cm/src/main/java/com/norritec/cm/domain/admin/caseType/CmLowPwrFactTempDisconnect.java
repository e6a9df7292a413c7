/*
 * Contract for an enter-status validation algorithm. The case and its original status are set
 * before invoke runs the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmLowPwrFactTempDisconnect extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	void setCase(ToDoCase paramToDoCase);

	void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	void invoke();
}
