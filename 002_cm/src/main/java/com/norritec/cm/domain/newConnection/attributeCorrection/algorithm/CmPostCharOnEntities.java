/*
 * Declares an enter-status case algorithm that works with characteristic values across entities
 * linked to a case. Besides the spot's setCase, setCaseOriginalStatus and invoke, it exposes
 * lookups that step from an account to one eligible service agreement, from a premise to its
 * service points and from a service point to its meter. Readers then return the value of a given
 * characteristic type on an account, premise, service agreement, service point, person or meter.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public interface CmPostCharOnEntities extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public abstract String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase paramToDoCase);
	public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
	public abstract void invoke();
	/**
	 * Returns a single service agreement for the account; isMasterServiceAgreement classifies a
	 * given one.
	 */
	public abstract ServiceAgreement_Id getEligibleSA(Account_Id accountId);
	public abstract boolean isMasterServiceAgreement(ServiceAgreement_Id sa);
	public abstract List<ServicePoint_Id> getServicePoint(Premise_Id premiseId);
	/**
	 * Takes the entity and characteristic type as plain strings rather than typed ids.
	 */
	public abstract boolean isEntityExistOnCharType(String entity, String charType);
	public abstract String getPremiseCharVal(CharacteristicType premchar, Premise_Id accountId);
	public abstract String getAccountCharVal(CharacteristicType premchar, Account_Id accountId);
	public abstract String getServiceAgreementCharVal(CharacteristicType premchar,	ServiceAgreement_Id serviceAgreement);
	public abstract String getServicePointCharVal(CharacteristicType premchar, ServicePoint_Id servicePoint);
	public abstract String getPersonCharVal(CharacteristicType premchar, Person_Id servicePoint);
	
	public abstract Meter_Id fetchMeterDetails(ServicePoint_Id servicePoint);
	public abstract String getMeterCharVal(CharacteristicType charType, Meter_Id meterId);

}
