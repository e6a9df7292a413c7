package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * WSS variant with the same contract: set the case and the next status, then invoke.
 */
public interface CmCreateServiceAgreementWss extends BusinessComponent,
		CaseTypeExitStatusAlgorithmSpot {

	public void setCase(ToDoCase paramToDoCase);

	public void setNextCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();
}
