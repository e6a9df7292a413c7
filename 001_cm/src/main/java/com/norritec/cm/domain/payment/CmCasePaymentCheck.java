/*
 * Declares a case enter-status validation algorithm: the case and its original status are supplied
 * through the setters, then invoke runs the check.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCasePaymentCheck extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	
	public void setCase(ToDoCase tdCase);
	
	public void setOriginalCaseStatus(CaseStatus caseStatus);
	
	public void invoke();
}
