package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Exit-status algorithm that checks case characteristics. invoke reads the case given to setCase.
 */
public interface CmValidationForNC extends BusinessComponent,
		CaseTypeExitStatusAlgorithmSpot {

	public void setCase(ToDoCase toDoCase);

	public void setNextCaseStatus(CaseStatus nextCaseStatus);

	public void invoke();

}
