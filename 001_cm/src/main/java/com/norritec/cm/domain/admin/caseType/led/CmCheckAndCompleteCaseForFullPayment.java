/*
 * Declares an exit-status validation case algorithm. The framework passes in the case and its
 * previous status, then calls invoke.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckAndCompleteCaseForFullPayment extends
		BusinessComponent, ExitStatusValidationAlgorithmSpot {
	public void setCase(ToDoCase todoCase);
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus);
	public void invoke();
}
