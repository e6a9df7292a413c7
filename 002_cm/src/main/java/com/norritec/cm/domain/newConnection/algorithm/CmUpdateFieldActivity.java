/*
 * Contract for a case enter status algorithm: setCase and setCaseOriginalStatus supply the case
 * before invoke runs, and the three getters report the next status, transition condition and
 * auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

// Case type enter status algorithm component for the field activity update.

public interface CmUpdateFieldActivity extends BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();

	/**
	 * Tells whether the service agreement passes a check keyed by the given characteristic type.
	 */
	Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);

	/**
	 * Finds a service agreement for the account using the given characteristic type.
	 */
	ServiceAgreement_Id getMasterSA(Account_Id accountId, CharacteristicType charType);

}
