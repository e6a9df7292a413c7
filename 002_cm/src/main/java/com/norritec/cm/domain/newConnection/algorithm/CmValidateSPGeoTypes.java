/*
 * Declares an exit-status validation algorithm for geographic types on service points; the case
 * and previous status are set through the setters before invoke is called.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm is to validate geo type at service point.
 */



public interface CmValidateSPGeoTypes extends BusinessComponent, ExitStatusValidationAlgorithmSpot {

	@Override
	public void setCase(ToDoCase toDoCase);

	@Override
	public void setPreviousCaseStatus(CaseStatus caseStatus);

	@Override
	public void invoke();

	
}
