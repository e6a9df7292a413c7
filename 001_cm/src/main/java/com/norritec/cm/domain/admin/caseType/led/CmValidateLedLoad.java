/*
 * Declares an exit-status validation algorithm: setters for the case and the next status, and an
 * invoke entry point that performs the check.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateLedLoad extends
		BusinessComponent,
		ExitStatusValidationAlgorithmSpot {
	
	void setCase(ToDoCase toDoCase);
	void setNextCaseStatus(CaseStatus nextCaseStatus);
	void invoke();
}
