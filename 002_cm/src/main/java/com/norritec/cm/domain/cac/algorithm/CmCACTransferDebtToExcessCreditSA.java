package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Algorithm Spot used to check if the case meets the criteria to transfer the debt amount from case to Excess Credit.
 *
 */
public interface CmCACTransferDebtToExcessCreditSA extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	/**
	 * Here the next status is a String code, unlike the CaseStatus returned by the transition
	 * spot.
	 */
	@Override
	public String getNextCaseStatus();

	@Override
	public String getNextTransCondition();

	@Override
	public Bool getShouldAutoTransition();

	/**
	 * Supplies the case whose debt is checked for transfer to excess credit.
	 */
	@Override
	public void setCase(ToDoCase toDoCase);

	/**
	 * Sets the original Status before current.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	@Override
	public void invoke();
}
