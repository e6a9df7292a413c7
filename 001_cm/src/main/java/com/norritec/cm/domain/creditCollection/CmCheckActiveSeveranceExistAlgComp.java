/*
 * Contract for a case enter-status validation algorithm: the case and its original status are set
 * first, then invoke runs the checks.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckActiveSeveranceExistAlgComp extends BusinessComponent, EnterStatusValidationAlgorithmSpot
{
	@Override
	public abstract void setCase(ToDoCase arg1);

	@Override
	public abstract void setOriginalCaseStatus(CaseStatus arg1);

	@Override
	public abstract void invoke();
}
