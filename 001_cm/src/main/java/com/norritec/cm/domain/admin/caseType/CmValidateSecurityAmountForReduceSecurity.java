/*
 * Contract for an enter-status algorithm that takes the case and its original status, runs invoke,
 * and then reports the next case status, the transition condition and whether to move on
 * automatically.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateSecurityAmountForReduceSecurity extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * Implementations may return null here, leaving the next status undecided.
	 */
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void invoke();
}
