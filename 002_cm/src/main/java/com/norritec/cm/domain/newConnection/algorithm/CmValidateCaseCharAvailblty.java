/*
 * Defines the contract for an exit-status validation on a to-do case: the framework supplies the
 * case and its previous status, then calls invoke to run the check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateCaseCharAvailblty extends BusinessComponent, ExitStatusValidationAlgorithmSpot {

	public abstract void setCase(ToDoCase paramToDoCase);

	public abstract void setPreviousCaseStatus(CaseStatus paramCaseStatus);

	public abstract void invoke();
}
