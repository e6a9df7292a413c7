/*
 * Declares a business component that also serves as an enter-status algorithm spot for to-do
 * cases. Besides the spot's status, transition, case and invoke methods, it declares two helpers:
 * one returns a service agreement id for an account, and one returns a Boolean for a given service
 * agreement and characteristic type.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostMeterRentBillFactorInAttributeChange extends BusinessComponent, EnterStatusAlgorithmSpot{

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase todoc);

	public void setCaseOriginalStatus(CaseStatus os);

	public void invoke();

	public ServiceAgreement_Id getLatestMasterSA(Account_Id accId);

	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType saTypeChar);
	}
