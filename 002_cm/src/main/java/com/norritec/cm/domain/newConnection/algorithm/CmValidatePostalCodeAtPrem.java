package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm fills in a default postal code at the premise when none is present.
 */


public interface CmValidatePostalCodeAtPrem extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	@Override
	public void setCase(ToDoCase toDoCase);

	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus);


	/**
	 * Runs when the case enters a status. It fills in postal code, city, state, division and trend
	 * area only when the premise has no postal code.
	 */
	@Override
	public void invoke();


}
