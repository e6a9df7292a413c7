/*
 * Declares the same enter-status algorithm contract as the non-negative interface: setCase
 * supplies the case, invoke runs, and the getters report the next status, transition condition and
 * auto-transition flag. CmPaymentForSecurityDepositCorrectionNegative_Gen implements it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @BusinessComponent
 */
public interface CmPaymentForSecurityDepositCorrectionNegative
	extends
		BusinessComponent,
		EnterStatusAlgorithmSpot {
	/**
	 * @BusinessComponent
	 */
	public abstract String getNextCaseStatus();

	/**
	 * @BusinessComponent
	 */
	public abstract String getNextTransCondition();

	/**
	 * @BusinessComponent
	 */
	public abstract Bool getShouldAutoTransition();

	/**
	 * @BusinessComponent
	 */
	public abstract void invoke();

	/**
	 * @BusinessComponent
	 */
	public abstract void setCase(ToDoCase algorithmCaseObj);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);
}
