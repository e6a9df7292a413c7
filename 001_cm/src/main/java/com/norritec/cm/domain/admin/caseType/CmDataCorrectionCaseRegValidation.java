/*
 * Declares an enter-status validation that receives the case and its original status through
 * setters and checks the case in invoke, so the setters are meant to run first.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmDataCorrectionCaseRegValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase paramToDoCase);

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();
}
