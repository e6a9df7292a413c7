/*
 * Declares an enter-status validation step that checks a case's characteristics for duplicate
 * types. setCase supplies the case, setOriginalCaseStatus supplies the prior status, and invoke
 * runs the check.
 */
package com.norritec.cm.domain.admin.common;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm performs duplicate characteristics validation. 
 *
 */

public interface CmCaseCharDupValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	
	void setCase(ToDoCase toDoCase);
	
	void setOriginalCaseStatus(CaseStatus originalCaseStatus);
	
	void invoke();
}
