/*
 * Contract for an enter-status case algorithm: a caller sets the case and its original status,
 * calls invoke, and can read the next status, the transition condition and the auto-transition
 * flag. Further operations add rate schedules, contract quantities, case characteristics and
 * agreement characteristics. Others create an agreement from a DTO for a service point and serve
 * as helpers for start options, operational areas, an account's utility agreement and field
 * activity steps.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmChangeOfConnection extends BusinessComponent,
	EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	void invoke();

	/**
	 * Takes the new agreement first and the old one second.
	 */
	void addRateSchedule(ServiceAgreement newUtySA, ServiceAgreement oldUtySA);

	void addSaContractQuant();

	void addCaseChars();

	void transferSaChar();

	/**
	 * The second parameter is named ServicePoint, the same as its type.
	 */
	ServiceAgreement serviceAgreementCreation(
		ServiceAgreement_DTO serviceAgreement_DTO, ServicePoint ServicePoint);

	// CM Utility methods
	String getStartOption(String cCdValue);

	OperationalArea_Id createOperationalArea_Id(
		FieldServiceClass_Id fscId);

	ServiceAgreement getUtilitySA(Account_Id accId);

	void createFieldActivityStep(FieldActivity fieldActivity);

}
