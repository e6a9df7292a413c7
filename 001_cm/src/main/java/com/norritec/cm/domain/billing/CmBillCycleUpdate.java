/*
 * Declares a case enter-status validation algorithm that takes the case and its original status
 * through setters before invoke runs.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmBillCycleUpdate extends
		BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase toDoCase);

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	public void invoke();

}
