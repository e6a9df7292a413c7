/*
 * Business interface for a validation run when a to-do case enters a status: the case and its
 * original status are set, and then invoke performs the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmChkSmartMtrOnAcct extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	void setCase(ToDoCase toDoCase1);

	void setOriginalCaseStatus(CaseStatus caseStatus1);

	void invoke();
}
