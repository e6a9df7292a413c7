/*
 * Declares an enter-status algorithm. Besides invoke, it exposes creators for a service point, a
 * service agreement DTO and a service agreement relationship. It also has setters that take a
 * value, a characteristic type, a target and a start date, plus case accessors.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public  interface CmCreateNewMasterServiceAgreement extends BusinessComponent,EnterStatusAlgorithmSpot{

	@Override
	public void invoke();
	/**
	 * Every setDataTo method takes the value first, then the characteristic type, then the target,
	 * then a start date.
	 */
	public void setDataToPremiseChar(String propValue, CharacteristicType chartypeId, Premise_Id premId,Date startDate);
	public void setDataToServicePointChar(String propValue, CharacteristicType chartypeId, ServicePoint spType,Date startDate);
	public void setDataToServicePointCharInsert(String propValue, CharacteristicType chartypeId, ServicePoint spType,Date startDate);
	public void setDataToServicePointCharNew(String propValue, CharacteristicType chartypeId, ServicePoint spType,Date startDate);
	/**
	 * Unlike the other three service point setters, this one takes the characteristic type as a
	 * plain string id, not an entity.
	 */
	public void setDataToServicePointCharHard(String propValue, String chartypeId, ServicePoint spType,Date startDate);
	public void setDataToServiceAgreementContractTermLoad(String propValue, CharacteristicType chartypeId, ServiceAgreement_Id saId,Date startDate);
	public void setDataToServiceAgreementContractTermContractDemand(String propValue, CharacteristicType chartypeId, ServiceAgreement_Id saId,Date startDate);
	/**
	 * As with setDataToServicePointCharHard, the characteristic type here is a string rather than
	 * an entity.
	 */
	public void setDataToServiceAgreementContractTermFCSAtype(String propValue, String chartypeId, ServiceAgreement_Id saId,Date startDate);
	public ServiceAgreement_Id getFixedChargeSA(Account_Id acctId);
	/**
	 * Returns a boxed Boolean, while getShouldAutoTransition returns the framework Bool.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id serviceAgreement_Id, CharacteristicType fcSaTypeChar);
	public ServicePoint createServicePoint(String propValue, Premise_Id premId, Date startDate);
	/**
	 * Returns a DTO, whereas createServicePoint and createSARelationship return entities.
	 */
	public ServiceAgreement_DTO createServiceAgreementDTO(String propValue, Account_Id acctId,Premise_Id premId ,Date startDate);
	public ServiceAgreementRelationship createSARelationship(ServiceAgreement sa, ServiceAgreementRelationshipType SARType,ServiceProvider spName,Date startDate) ;
	/**
	 * The next status is a String code here, unlike CmAutoTransbasedOnMeterType, which returns a
	 * CaseStatus entity.
	 */
	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase arg0);
	public void setCaseOriginalStatus(CaseStatus arg0);

}
