/*
 * Declares the enter-status algorithm contract for a case validation component. It restates the
 * spot's methods and adds two checks: one on an account and an event time, one on a service
 * agreement.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Its generated base reads the customerClass and caseTypeCd soft parameters.
 */
public interface CmCdChangeCaseRegisterValidation extends BusinessComponent ,EnterStatusAlgorithmSpot {

	@Override
	public abstract String getNextCaseStatus();

	@Override
	public abstract String getNextTransCondition();

	@Override
	public abstract Bool getShouldAutoTransition();

	@Override
	public abstract void setCase(ToDoCase arg0);

	@Override
	public abstract void setCaseOriginalStatus(CaseStatus arg0);

	@Override
	public abstract void invoke();

	/**
	 * Takes the account ID and an event DateTime and returns a boxed Boolean, unlike the primitive
	 * result of isMasterServiceAgreement.
	 */
	public abstract Boolean isRecentBillExist(Account_Id accountID,
			DateTime evtDateTime);

	public abstract boolean isMasterServiceAgreement(
			ServiceAgreement_Id saId);

}
