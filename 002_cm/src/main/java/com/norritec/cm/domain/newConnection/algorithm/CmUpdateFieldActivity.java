package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

// Case type enter status algorithm component for the field activity update.

public interface CmUpdateFieldActivity extends BusinessComponent, CaseTypeEnterStatusAlgorithmSpot {

	/**
	 * Enter-status spot contract: the case is set before invoke, and the next status, transition
	 * condition and auto-transition flag are read afterwards.
	 */
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();

	/**
	 * Both helpers take the characteristic type as an argument, so the caller chooses which
	 * characteristic identifies the service agreement.
	 */
	Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);

	ServiceAgreement_Id getMasterSA(Account_Id accountId, CharacteristicType charType);

}
