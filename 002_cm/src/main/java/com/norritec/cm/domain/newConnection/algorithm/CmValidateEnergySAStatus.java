/*
 * Defines the contract for an enter-status validation of an account's SA statuses. Besides the
 * standard case hooks, it exposes a per-pattern status check and a helper that turns
 * comma-separated text into a list.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public interface CmValidateEnergySAStatus extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	public abstract void setCase(ToDoCase paramToDoCase);

	public abstract void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public abstract void invoke();
	
	public abstract void getSaStatusData(java.lang.String data);
	
	public abstract List getSplitDataToList(java.lang.String oldData);
}
