/*
 * Declares a case exit status validation algorithm: setCase and setPreviousCaseStatus supply the
 * case and the status it is leaving, and invoke then runs the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCatChangeCaseMonitor
		extends
			BusinessComponent,
			ExitStatusValidationAlgorithmSpot {

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setPreviousCaseStatus(CaseStatus previousCaseStatus);

	/**
	 * Invoke the algorithm.
	 */
	public abstract void invoke();
}
