/*
 * Contract for a case enter-status validation spot: the caller sets the to-do case and its
 * original status, then calls invoke.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPartPaymentCheck extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase toDoCase);

	public void setOriginalCaseStatus(CaseStatus caseStatus);

	public void invoke();
}
