/*
 * Contract for an enter-status validation algorithm: the case and its original status are handed
 * in first, then invoke runs the check against that case.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmReadAvailable extends
		EnterStatusValidationAlgorithmSpot, BusinessComponent {
	
	public void setCase(ToDoCase todoCase);

	public void setOriginalCaseStatus(CaseStatus status);

	public void invoke();
}
