package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Enter status validation for a case. The implementation stores the case but ignores the original
 * status.
 */
public interface CmDemandNotePaymentMonitorEnterStatus extends BusinessComponent, CaseTypeEnterStatusValidationAlgorithmSpot{
	public void setCase(ToDoCase tToDoCase);
	public void setOriginalCaseStatus(CaseStatus caseStatus);
	public void invoke();
}
