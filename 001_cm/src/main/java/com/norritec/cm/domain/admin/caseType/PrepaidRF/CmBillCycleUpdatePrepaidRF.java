/*
 * Declares the contract for the bill-cycle exit-status validation: status and case setters plus
 * invoke, which does the work.
 */
package com.norritec.cm.domain.admin.caseType.PrepaidRF;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * The implementation below reads only the case given to setCase, and it reads it inside invoke.
 */
public interface CmBillCycleUpdatePrepaidRF extends BusinessComponent, ExitStatusValidationAlgorithmSpot {

	public void setNextCaseStatus(CaseStatus paramCaseStatus);

	public void setPreviousCaseStatus(CaseStatus paramCaseStatus);

	public void setCase(ToDoCase paramToDoCase);

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();

}
