/*
 * Contract for a case enter-status validation with only the shared members: setters for the case
 * and its original status, and invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmOtsValidation2021 extends BusinessComponent ,EnterStatusValidationAlgorithmSpot{

	void setCase(ToDoCase todoCase);

	void setOriginalCaseStatus(CaseStatus caseStatus);

	void invoke()  ;

	
	
}
