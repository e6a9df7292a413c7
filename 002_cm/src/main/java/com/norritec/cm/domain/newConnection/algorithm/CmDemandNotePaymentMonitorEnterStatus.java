/*
 * Declares the calls of an enter-status validation algorithm for a case: setCase supplies the
 * case, setOriginalCaseStatus the original status, and invoke runs the check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmDemandNotePaymentMonitorEnterStatus extends BusinessComponent, EnterStatusValidationAlgorithmSpot{
	public void setCase(ToDoCase tToDoCase);
	public void setOriginalCaseStatus(CaseStatus caseStatus);
	public void invoke();
}
