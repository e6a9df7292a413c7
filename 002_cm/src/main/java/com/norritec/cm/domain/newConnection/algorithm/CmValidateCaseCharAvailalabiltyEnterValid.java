/*
 * Defines the contract for an enter-status validation on a to-do case: the framework supplies the
 * case and its original status, then calls invoke to run the check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateCaseCharAvailalabiltyEnterValid extends BusinessComponent,
		EnterStatusValidationAlgorithmSpot {
	public abstract void setCase(ToDoCase paramToDoCase);

	public abstract void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public abstract void invoke();
}
