/*
 * Contract for a case enter-status validation: setters for the case and its original status,
 * invoke, and three further steps that expose the outstanding-amount characteristic, the category
 * check and the registration-date check as separate methods.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmOtsEnterStatusValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	void setCase(ToDoCase todoCase);

	void setOriginalCaseStatus(CaseStatus caseStatus);

	void invoke()  ;	
	void setOutstngAmntChar();
	void validateCategory();
	void validateRegistrationDate();
	
	
}
