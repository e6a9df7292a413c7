/*
 * Declares an enter-status validation algorithm for a to-do case. setCase must supply the case
 * before invoke runs the checks, which report problems as errors instead of returning a result.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateBinderUserAndSDO extends BusinessComponent,EnterStatusValidationAlgorithmSpot {

	public abstract void setCase(ToDoCase todoCase);

	public abstract void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	public abstract void invoke();
}
