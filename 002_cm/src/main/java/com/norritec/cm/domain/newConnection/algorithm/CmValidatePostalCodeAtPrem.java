package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * This algorithm fills in a default postal code at the premise when none is present.
 */


public interface CmValidatePostalCodeAtPrem extends BusinessComponent, CaseTypeEnterStatusValidationAlgorithmSpot {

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
