package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit-status validation spot for a case type. setCase must be called before invoke, because
 * invoke reads the case it was given.
 */
public interface CmValidateReadOnCaseChar extends BusinessComponent, ExitStatusValidationAlgorithmSpot  {
	
	/*
	 * Sets the ToDoCase that is being validated.
	 */
	public void setCase(ToDoCase toDoCase);

	/*
	 * Sets the previous case status.
	 */
	public void setPreviousCaseStatus(CaseStatus previousStatus);

	/*
	 * Validates the ToDoCase. 
	 */
	public void invoke();

}
