/*
 * Declares a case enter-status validation algorithm: setCase and setOriginalCaseStatus hand over
 * the case being entered, then invoke runs the check against it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm spot is used to validate SD correction.
 */
public interface CmValidateSDCorrect extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase paramToDoCase);

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	/**
	 * Implementations read the case passed to setCase, so that call must come before invoke.
	 */
	public void invoke();
}
