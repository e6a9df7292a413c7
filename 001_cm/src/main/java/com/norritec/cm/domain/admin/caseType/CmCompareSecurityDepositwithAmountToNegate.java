/*
 * Declares the enter status validation contract for comparing the amount to negate with the
 * security deposit. setCase supplies the case that invoke checks. Alongside sit accessors for the
 * next status, the transition condition and auto-transition, and two setters for the original case
 * status.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter status validation algorithm component comparing the security deposit and the amount to negate.
 */
public interface CmCompareSecurityDepositwithAmountToNegate extends BusinessComponent,
		EnterStatusValidationAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	void invoke();

	void setOriginalCaseStatus(CaseStatus caseOriginalStatus);
}
