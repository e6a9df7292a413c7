/*
 * Declares the calls an enter-status case algorithm exposes, plus lookups for a service
 * agreement's contract demand and sanction load, a way to find an account's master service
 * agreement by characteristic type, and a service agreement type check.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Algorithm plug-in spot for the initiation of a process in response to a case event.
 */
public interface CmPostCDchangesChar extends BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();

	/**
	 * Returns ICU's com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, which matches the type
	 * the other algorithms here use for load values.
	 */
	BigDecimal getContractDemand(ServiceAgreement_Id saId);

	BigDecimal getSanctionLoad(ServiceAgreement_Id saId);

	ServiceAgreement_Id getMasterSA(Account_Id accountId, CharacteristicType charType);

	/**
	 * Returns a boxed Boolean, so callers that unbox it must handle null.
	 */
	Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);
}
