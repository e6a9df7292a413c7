/*
 * Contract for an enter-status validation algorithm on a case. The case and its original status
 * are passed in through setters. Setters exist under both names, setCaseOriginalStatus and
 * setOriginalCaseStatus. invoke performs the check, and the getters report next status, transition
 * condition and auto-transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSecurityDepositValidation extends BusinessComponent,
		EnterStatusValidationAlgorithmSpot {
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus);
}
