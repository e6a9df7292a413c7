/*
 * Contract for an enter-status validation algorithm: the caller supplies the case and its original
 * status, then calls invoke to run the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CM_SaValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase toDoCase);

	public void setOriginalCaseStatus(CaseStatus caseStatus);

	public void invoke();
}
