package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * This algorithm is to check the new Binder details.
 */


public interface CmValidateProposedBinderNew extends BusinessComponent, CaseTypeExitStatusValidationAlgorithmSpot {

	@Override
	public void setCase(ToDoCase toDoCase);

	@Override
	public void setPreviousCaseStatus(CaseStatus caseStatus);

	/**
	 * Runs when the case exits a status. It checks the proposed binder held in case characteristic
	 * CM_PBND.
	 */
	@Override
	public void invoke();

}
