package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter status validation algorithm for a case. setCase and setOriginalCaseStatus supply the input
 * that invoke works on.
 */
public interface CmCreateNewProvisionalBill extends BusinessComponent,EnterStatusValidationAlgorithmSpot{
	/**
	 * This method contains algorithm business logic.  It is automatically called by the framework at the appropriate time
	 * during the algorithm's execution.
	 */
	@Override
	public void invoke();
	@Override
	public void setCase(ToDoCase arg0);
	@Override
	public void setOriginalCaseStatus(CaseStatus arg0);

}
