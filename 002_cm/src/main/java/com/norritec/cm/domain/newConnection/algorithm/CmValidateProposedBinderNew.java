/*
 * Declares an exit-status validation algorithm that checks a proposed binder on a to-do case; the
 * framework supplies the case and previous status through the setters before calling invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm is to check the new Binder details.
 */


public interface CmValidateProposedBinderNew extends BusinessComponent, ExitStatusValidationAlgorithmSpot {

	@Override
	public void setCase(ToDoCase toDoCase);

	@Override
	public void setPreviousCaseStatus(CaseStatus caseStatus);

	@Override
	public void invoke();

}
