/*
 * Contract for an enter-status algorithm that finds an account's master SA and tests SA types for
 * a characteristic. It adds getMasterSA and isValidSAType to the usual case setters, getters and
 * invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSetMasterSaStatusAsActive extends 
	EnterStatusAlgorithmSpot, BusinessComponent {

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	public abstract void invoke();

	/**
	 * Gets the account's pending-stop electricity service agreement
	 * flagged with the given characteristic type
	 * @param acctID
	 * @param serviceCharType
	 * @return ServiceAgreement_Id
	 */

	ServiceAgreement_Id getMasterSA(Account_Id acctID,
			CharacteristicType serviceCharType);

	/**
	 * Answers whether the SA's type has the given characteristic type set to Y. The implementation
	 * compares ids and values after trimming and ignoring case.
	 */
	Bool isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);

}
