/*
 * Declares a second session-supplied business component, obtained through its nested factory in
 * the same way as the common one. The operations fall into three groups. Writers take a case
 * characteristic with a target entity and an effective date. Lookups return service agreement and
 * service point identifiers for an account or premise. Creators build cases, service points,
 * agreements and their contract data. The creators chain by type: getInitialCaseStatus yields the
 * status that createCase and createCaseLog accept, createServicePoint and
 * createServiceAgreementDTO produce the two inputs of serviceAgreementCreation, and
 * createSARelationship returns what createSubServiceAgreement consumes.
 */
package com.norritec.cm.domain.newConnection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public interface CmPostCaseCharToEntityCharBusinessComp extends BusinessComponent{
	
	
	
	/**
	 * All four case-to-entity writers share one shape: the source case characteristic, the
	 * characteristic type to write, the target entity's identifier, and the effective date for the
	 * written value.
	 */
	void setCaseDataToSpChar(CaseCharacteristic caseCharacteristic, CharacteristicType characteristicType, ServicePoint_Id servicePointId, Date effectiveDate);
	void setCaseDataToSaChar(CaseCharacteristic caseCharacteristic, CharacteristicType characteristicType, ServiceAgreement_Id serviceAgreementId, Date effectiveDate);
	void setCaseDataToAccountChar(CaseCharacteristic caseCharacteristic, CharacteristicType characteristicType, Account_Id accountId, Date effectiveDate);
	void setCaseDataToPremiseChar(CaseCharacteristic caseCharacteristic, CharacteristicType characteristicType, Premise_Id premiseId, Date effectiveDate);
	/**
	 * Both master lookups are keyed by account alone; this one returns the agreement identifier,
	 * and the next returns the agreement type as a String.
	 */
	ServiceAgreement_Id getMasterSAId(Account_Id accountId);
	String getMasterSAType(Account_Id accountId);
	/**
	 * This has the same parameter and return type as getServiceAgreementList and
	 * getActiveServiceAgreementIdList below, so the signature alone does not tell them apart.
	 */
	List<ServiceAgreement_Id> getServiceAgreementIdList(Account_Id accountId); 
	Boolean isValidSAType(ServiceAgreement_Id serviceAgreementId, CharacteristicType characteristicType);
	/**
	 * Picks one identifier from a caller-supplied list, using a characteristic type. Such a list
	 * can come from the account-keyed list lookups, and isValidSAType above tests a single
	 * agreement against the same kind of input.
	 */
	ServiceAgreement_Id getEligibleSAId(List<ServiceAgreement_Id> serviceAgreementIdList, CharacteristicType characteristicType); 
	List<ServiceAgreement_Id> getServiceAgreementList(Account_Id accountId); 
	/**
	 * Returns a single identifier for the premise, while the next method returns the full list.
	 */
	ServicePoint_Id getServicePointId(Premise premise);
	List<ServicePoint_Id> getServicePointIdList(Premise premise);
	/**
	 * Contract values take a count and one date, while contract riders take two dates and no
	 * quantity. Both attach to a loaded ServiceAgreement, unlike createSAContractQuantity below,
	 * which takes a ServiceAgreement_Id.
	 */
	void createSAContractValues(ServiceAgreement serviceAgreement, BillFactor billFactor, ContractTermTypeLookup contractTermTypeLookup, BigDecimal count, Date date);
	void createSAContractRiders(ServiceAgreement serviceAgreement, BillFactor billFactor, ContractTermTypeLookup contractTermTypeLookup, Date date1, Date date2);
	void setCharValueOrderToCase(OrderField_Id orderField_Id, CharacteristicType_Id characteristicType_Id, ToDoCase toDoCase);
	/**
	 * The case is built from an order and an explicit status, so the caller supplies the status,
	 * for example the one returned by getInitialCaseStatus.
	 */
	ToDoCase createCase(Order order, CaseStatus_Id caseStatus_Id);
	void createCaseLog(ToDoCase toDoCase, CaseStatus_Id caseStatus_Id);
	CaseStatus_Id getInitialCaseStatus(CaseType_Id caseType_Id);
	ServiceAgreement_Id getEstablishmentSA(String charValue, Account_Id accId);
	void createSAContractQuantity(ServiceAgreement_Id saId, ContractQuantityType_Id typeId, BigDecimal quantity, Date startDate);
	/**
	 * The characteristic value is a String and the premise is given by identifier; the returned
	 * ServicePoint is the entity that serviceAgreementCreation expects as its second argument.
	 */
	ServicePoint createServicePoint(String charVal, Premise_Id premiseId);
	ServiceAgreement_DTO createServiceAgreementDTO(String controllingOverlap, Account_Id accountId, Premise_Id premiseId);
	/**
	 * The parameter named srvPointId is a ServicePoint entity, not an identifier.
	 */
	ServiceAgreement serviceAgreementCreation(ServiceAgreement_DTO serviceAgreementDTO, ServicePoint srvPointId);
	ServiceAgreementRelationship createSARelationship(ServiceAgreement serviceAgreement, ServiceAgreementRelationshipType saRelationshipType, ServiceProvider serviceProvider);
	/**
	 * Consumes the relationship returned by createSARelationship, so that call has to come first.
	 */
	void createSubServiceAgreement(ServiceAgreementRelationship saRelationship);
	List<ServiceAgreement_Id> getActiveServiceAgreementIdList(Account_Id accountId);
	void setBillChar(CharacteristicType characteristicType, Bill bill, String billCharVal);
	/**
	 * The parameter named paymentEvent_Id is a PaymentEvent entity, not an identifier, and the
	 * bill is given as a String.
	 */
	void setBillIdToPayEventChar(CharacteristicType characteristicType, PaymentEvent paymentEvent_Id, String billId);
	void updateCharValToAccountChar(CharacteristicType characteristicType, Account_Id accountId, Date effectiveDate);
	/**
	 * Turns a framework Date into a String; the output pattern is left to the implementation.
	 */
	String fetchCustomeDate(Date date);
	
	public static class Factory {

        public static CmPostCaseCharToEntityCharBusinessComp newInstance() {
            // Each call asks the session again. The cast throws ClassCastException if the
            // registered object does not implement this interface.
            return (CmPostCaseCharToEntityCharBusinessComp) SessionHolder.getSession().getBusinessComponent(CmPostCaseCharToEntityCharBusinessComp.class);
        }
    }

	
}
