/*
 * Contract for an enter-status validation algorithm on a case: the host passes in the case and its
 * original status, then calls invoke, which reports problems through errors.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckActiveCaseExistAlgComp extends BusinessComponent,
		EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase paramToDoCase);

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();

}
