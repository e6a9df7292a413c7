/*
 * Contract for a case enter-status validation algorithm that receives the case and its original
 * status through setters, then checks it when invoke is called.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateSecurityAmount extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase paramToDoCase);

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();
}
