/*
 * Declares an enter-status validation algorithm for a case: setters for the case and its original
 * status, an invoke entry point, and getOutstngAmnt, a void check exposed alongside invoke.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateLedBillDetails extends
		BusinessComponent,
		EnterStatusValidationAlgorithmSpot {
	
	void setCase(ToDoCase toDoCase);
	void setOriginalCaseStatus(CaseStatus caseStatus);
	void invoke();
	void getOutstngAmnt();
}
