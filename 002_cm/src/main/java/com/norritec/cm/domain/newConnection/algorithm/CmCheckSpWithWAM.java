/*
 * Contract for an exit-status validation algorithm: setCase and setPreviousCaseStatus supply the
 * context for invoke, which performs the check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckSpWithWAM
	extends
		BusinessComponent,
		ExitStatusValidationAlgorithmSpot
{

	void setCase(ToDoCase toDoCase);

	void setPreviousCaseStatus(CaseStatus previousCaseStatus);

	@Override
	void invoke();
}
