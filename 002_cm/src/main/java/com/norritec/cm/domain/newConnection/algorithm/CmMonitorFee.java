package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Exit-status validation interface; setPreviousCaseStatus receives the status the case is leaving.
 */
public interface CmMonitorFee extends BusinessComponent, CaseTypeExitStatusValidationAlgorithmSpot {


	public void setCase(ToDoCase paramToDoCase);

	public void setPreviousCaseStatus(CaseStatus arg0);

	public void invoke();

}
