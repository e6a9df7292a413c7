/*
 * Declares an enter-status case algorithm contract: setters for the case and its original status,
 * a setInputs call, invoke, and getters for the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAdditionalSecurityAmnt extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	@Override
	public void setCase(ToDoCase paramToDoCase);

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void setInputs();

	public void invoke();
}
