/*
 * Contract for a case exit-status check. The caller sets the case and the next status first, then
 * calls invoke to run the validation.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateDTLoad
		extends
			com.norritec.base.api.BusinessComponent,
			com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot {

	public void invoke();

	public void setCase(ToDoCase toDoCase);

	public void setNextCaseStatus(CaseStatus nextCaseStatus);

}
