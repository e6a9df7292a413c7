/*
 * Declares the exit-status validation algorithm that checks a bill revision for the case. Its
 * implementation reads the case given to setCase when invoke runs, so setCase must be called
 * first.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckBRStatusForOts extends BusinessComponent,
		ExitStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase arg0);

	/**
	 * The implementation leaves this method empty and never uses the previous status.
	 */
	public void setPreviousCaseStatus(CaseStatus arg0);

	public void invoke();

}
