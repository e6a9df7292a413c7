/*
 * Copies case, order and characteristic values onto service points, service agreements (SAs),
 * accounts, premises, bills, payment events and cases. It also creates cases, case logs, service
 * points, SAs, SA relationships, sub SAs and contract terms. Lookup methods query an account's SAs
 * or a premise's service points; most SA lookups filter on SA status and order newest start date
 * first, and list-returning lookups return null rather than an empty list when nothing matches.
 * Creation runs in a fixed order: createServicePoint and createServiceAgreementDTO prepare the
 * inputs for serviceAgreementCreation, whose SA can go to createSARelationship and then
 * createSubServiceAgreement, and createCase comes before createCaseLog and
 * setCharValueOrderToCase. Each characteristic writer picks the value field from the
 * characteristic type's kind; some call saveChanges at once and others only register the new
 * entity.
 */
package com.norritec.cm.domain.newConnection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipUsageLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.admin.meterLocation.MeterLocation_Id;
import com.norritec.ccb.domain.admin.saTypeSaRelationshipType.ValidSubServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.common.ServiceAgreementCreator;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementCreatorData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventCharacteristic_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventCharacteristic_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentEventCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

/** Implementation class for Business Component CmPostCaseCharToEntityCharBusinessComp.
 */
public class CmPostCaseCharToEntityCharBusinessComp_Impl
extends GenericBusinessComponent
implements CmPostCaseCharToEntityCharBusinessComp {

  /**
   * This method is to create SP Characteristics
   * @param caseChar           
   * @param charType           
   * @param servicePoint_Id    
   * @param effectiveDate      
   */
  public void setCaseDataToSpChar(CaseCharacteristic caseChar,
      CharacteristicType charType, ServicePoint_Id servicePoint_Id,
      Date effectiveDate) {
    ServicePointCharacteristic_Id servicePointCharId = null;

    // The key is the service point, the characteristic type id rebuilt from its trimmed text, and
    // the effective date, so a second call with the same three values targets the same key.
    servicePointCharId = new ServicePointCharacteristic_Id(servicePoint_Id,
        new CharacteristicType_Id(charType.getId().getIdValue().toString()
            .trim()), effectiveDate);
    ServicePointCharacteristic_DTO servicePointCharDTO = new ServicePointCharacteristic_DTO();
    servicePointCharDTO.setId(servicePointCharId);
    // The value field follows the type's kind: ad hoc, predefined or foreign key. A type of none
    // of these kinds leaves the DTO with no value. The case field being copied must be non-null,
    // because trim is called on it.
    if (charType.getCharacteristicType().isAdhocValue()) {
      servicePointCharDTO.setAdhocCharacteristicValue(caseChar
          .getAdhocCharacteristicValue().trim());
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
      servicePointCharDTO.setCharacteristicValue(caseChar
          .getCharacteristicValue().trim());
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
      servicePointCharDTO.setCharacteristicValueForeignKey1(caseChar
          .getCharacteristicValueForeignKey1().trim());
    }
    // Unlike the SA, account and premise variants below, this variant sets the version to 1 before
    // creating the entity.
    servicePointCharDTO.setVersion(1l);
    servicePointCharDTO.newEntity();
    // saveChanges runs right after creation, so each call flushes its own row instead of leaving
    // that to the caller.
    saveChanges();
  }

  /**
   * This method is to create SA Characteristics
   * @param caseChar           
   * @param charType           
   * @param serviceAgreement_Id
   * @param effectiveDate      
   */
  public void setCaseDataToSaChar(CaseCharacteristic caseChar,
      CharacteristicType charType, ServiceAgreement_Id serviceAgreement_Id,
      Date effectiveDate) {
    ServiceAgreementCharacteristic_Id serviceAgreementCharId = null;

    // The SA key is built in the order SA, characteristic type, effective date. The SA id is
    // rebuilt from its raw value.
    serviceAgreementCharId = new ServiceAgreementCharacteristic_Id(
        new ServiceAgreement_Id(serviceAgreement_Id.getIdValue()),
        new CharacteristicType_Id(charType.getId().getIdValue().toString()
            .trim()), effectiveDate);
    ServiceAgreementCharacteristic_DTO serviceAgreementCharDTO = new ServiceAgreementCharacteristic_DTO();
    serviceAgreementCharDTO.setId(serviceAgreementCharId);

    // Uses the same three-way choice as the service point variant and the same non-null rule for
    // the copied case field. No version is set here.
    if (charType.getCharacteristicType().isAdhocValue()) {
      serviceAgreementCharDTO.setAdhocCharacteristicValue(caseChar
          .getAdhocCharacteristicValue().trim());
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
      serviceAgreementCharDTO.setCharacteristicValue(caseChar
          .getCharacteristicValue().trim());
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
      serviceAgreementCharDTO.setCharacteristicValueForeignKey1(caseChar
          .getCharacteristicValueForeignKey1().trim());
    }
    serviceAgreementCharDTO.newEntity();
    saveChanges();
  }

  /**
   * This method is to create Account Characteristics
   * @param caseChar     
   * @param charType     
   * @param account_Id   
   * @param effectiveDate
   */
  public void setCaseDataToAccountChar(CaseCharacteristic caseChar,
      CharacteristicType charType, Account_Id account_Id, Date effectiveDate) {
    AccountCharacteristic_Id accountCharId = null;

    // The account key puts the characteristic type first, then the account, then the effective
    // date; this differs from the service point and premise keys.
    accountCharId = new AccountCharacteristic_Id(new CharacteristicType_Id(
        charType.getId().getIdValue().toString().trim()), account_Id,
        effectiveDate);
    AccountCharacteristic_DTO accountCharDTO = new AccountCharacteristic_DTO();
    accountCharDTO.setId(accountCharId);
    if (charType.getCharacteristicType().isAdhocValue()) {
      accountCharDTO.setAdhocCharacteristicValue(caseChar
          .getAdhocCharacteristicValue().trim());
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
      accountCharDTO.setCharacteristicValue(caseChar.getCharacteristicValue()
          .trim());
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
      accountCharDTO.setCharacteristicValueForeignKey1(caseChar
          .getCharacteristicValueForeignKey1().trim());
    }
    accountCharDTO.newEntity();
    saveChanges();
  }

  /**
   * This method is to create Premise Characteristics.
   * @param caseChar      
   * @param charType      
   * @param premise_Id    
   * @param effectiveDate 
   */
  public void setCaseDataToPremiseChar(CaseCharacteristic caseChar,
      CharacteristicType charType, Premise_Id premise_Id, Date effectiveDate) {
    PremiseCharacteristic_Id premiseCharId = null;

    // The premise key is premise, trimmed characteristic type id, effective date. The value copy
    // and the immediate saveChanges match the account variant.
    premiseCharId = new PremiseCharacteristic_Id(premise_Id,
        new CharacteristicType_Id(charType.getId().getIdValue().toString()
            .trim()), effectiveDate);
    PremiseCharacteristic_DTO premiseCharDTO = new PremiseCharacteristic_DTO();
    premiseCharDTO.setId(premiseCharId);

    if (charType.getCharacteristicType().isAdhocValue()) {
      premiseCharDTO.setAdhocCharacteristicValue(caseChar
          .getAdhocCharacteristicValue().trim());
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
      premiseCharDTO.setCharacteristicValue(caseChar.getCharacteristicValue()
          .trim());
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
      premiseCharDTO.setCharacteristicValueForeignKey1(caseChar
          .getCharacteristicValueForeignKey1().trim());
    }
    premiseCharDTO.newEntity();
    saveChanges();
  }

  /**
   * This method is to get Master Service Agreement.
   * @param account_Id      
   * @return  serviceAgreement_Id 
   */
  public ServiceAgreement_Id getMasterSAId(
      final Account_Id account_Id) {

    // Joins each SA to its type and that type's characteristics. It keeps SAs of this account
    // whose type has service type E, whose type carries characteristic SOP-AG1 with value Y, and
    // whose status is active, pending stop or pending start.
    final StringBuilder fetchServiceAgreement = new StringBuilder();
    ServiceAgreement_Id serviceAgreement_Id = null;
    fetchServiceAgreement
        .append(" from ServiceAgreement sa,ServiceAgreementType saType,  ServiceAgreementTypeCharacteristic saTypeChar ")
        .append("  where sa.serviceAgreementType.id.saType = saType.id.saType ")
        .append(" and saType.id.saType = saTypeChar.id.serviceAgreementType.id.saType ")
        .append(" and sa.account =:accountId ")
        .append(" and saType.serviceType =:serviceType ")
        .append(" and saTypeChar.id.characteristicType =:masterSa ")
        .append(" and saTypeChar.characteristicValue =:masterSaTypeValue ")
        .append(" and sa.status in(:statFlgActive,:statFlgPdStop,:statFlgPdStart) ");

    Query<QueryResultRow> getEligibleMasterSAForAccount = createQuery(fetchServiceAgreement
        .toString());

    getEligibleMasterSAForAccount.bindId("accountId", account_Id);
    // getEntity loads the service type so it can be bound as an entity, matching how the query
    // compares saType.serviceType.
    getEligibleMasterSAForAccount.bindEntity("serviceType", new ServiceType_Id(
        "E").getEntity());
    getEligibleMasterSAForAccount.bindId("masterSa",
        new CharacteristicType_Id("SOP-AG1"));
    getEligibleMasterSAForAccount.bindStringProperty("masterSaTypeValue",
        ServiceAgreementTypeCharacteristic.properties.characteristicValue,
        "Y");
    getEligibleMasterSAForAccount.bindLookup("statFlgActive",
        ServiceAgreementStatusLookup.constants.ACTIVE);
    getEligibleMasterSAForAccount.bindLookup("statFlgPdStop",
        ServiceAgreementStatusLookup.constants.PENDING_STOP);
    getEligibleMasterSAForAccount.bindLookup("statFlgPdStart",
        ServiceAgreementStatusLookup.constants.PENDING_START);
    // The start date is selected alongside the id only so the rows can be ordered on it.
    getEligibleMasterSAForAccount.addResult("saId", "sa.id");
    getEligibleMasterSAForAccount.addResult("startdate", "sa.startDate");
    // newest start date first
    getEligibleMasterSAForAccount.orderBy("startdate", -1);
    // With no matching row the method returns null. Otherwise it returns the id from the top row,
    // which is the most recently started master SA.
    if (getEligibleMasterSAForAccount.listSize() > 0) {
      QueryResultRow resultRow = getEligibleMasterSAForAccount.firstRow();
      serviceAgreement_Id = (ServiceAgreement_Id) resultRow.get("saId");
    }
    return serviceAgreement_Id;
  }

  /**
   * This method is to get Master Service Agreement Type.
   * @param account_Id      
   * @return  saType 
   */
  public String getMasterSAType(
	      final Account_Id account_Id) {
	
	    // Uses the same account, service type and status filters as getMasterSAId. Instead of a
	    // type characteristic it requires a type that is not a sub service agreement type, and it
	    // returns the type code instead of the SA id.
	    final StringBuilder fetchSAType = new StringBuilder();
	    String saType = null;
	    fetchSAType
	        .append(" from ServiceAgreement sa,ServiceAgreementType saType ")
	        .append(" where sa.serviceAgreementType.id.saType = saType.id.saType ")
	        .append(" and sa.account =:accountId ")
	        .append(" and saType.serviceType =:serviceType ")
	        .append(" and saType.isSubServiceAgreement =:isSubServiceAgreement ")
	        .append(" and sa.status in(:statFlgActive,:statFlgPdStop,:statFlgPdStart) ");

	    Query<QueryResultRow> getMasterSAType = createQuery(fetchSAType
	        .toString());

	    getMasterSAType.bindId("accountId", account_Id);
	    getMasterSAType.bindEntity("serviceType", new ServiceType_Id(
	        "E").getEntity());
	    // Bool.FALSE excludes sub SA types, so only top-level SA types can be returned.
	    getMasterSAType.bindBoolean("isSubServiceAgreement", Bool.FALSE);
	    getMasterSAType.bindLookup("statFlgActive",
	        ServiceAgreementStatusLookup.constants.ACTIVE);
	    getMasterSAType.bindLookup("statFlgPdStop",
	        ServiceAgreementStatusLookup.constants.PENDING_STOP);
	    getMasterSAType.bindLookup("statFlgPdStart",
	        ServiceAgreementStatusLookup.constants.PENDING_START);
	    // The selected column is the type code, which is why the row value is cast to String.
	    getMasterSAType.addResult("saType", "saType.id.saType");
	    getMasterSAType.addResult("startdate", "sa.startDate");
	    getMasterSAType.orderBy("startdate", -1);
	    // Returns null when the account has no SA in the three statuses; otherwise it returns the
	    // type of the SA with the latest start date.
	    if (getMasterSAType.listSize() > 0) {
	      QueryResultRow resultRow = getMasterSAType.firstRow();
	      saType = (String) resultRow.get("saType");
	    }
	    return saType;
	  }
  
  /**
   * This method is to get Service Agreement List.
   * @param account_Id      
   * @return  List 
   */
  public List<ServiceAgreement_Id> getServiceAgreementIdList(final Account_Id account_Id) {
	    // Returns null, not an empty list, when the account has no SA that is active, pending stop
	    // or pending start. Callers must check for null before iterating or passing the list to
	    // getEligibleSAId.
	    List<ServiceAgreement_Id> saIdList = null;
	    final StringBuilder fetchServiceAgreement = new StringBuilder();  
	    fetchServiceAgreement
	    .append(" from ServiceAgreement sa ")
	    .append(" where sa.account =:accountId ")
	    .append(" and sa.status in(:statFlgActive,:statFlgPdStop,:statFlgPdStart) ");
	    
	    Query<QueryResultRow> getSAIdForAccount = createQuery(fetchServiceAgreement.toString());
	    getSAIdForAccount.bindId("accountId", account_Id);
	    getSAIdForAccount.bindLookup("statFlgActive",
	            ServiceAgreementStatusLookup.constants.ACTIVE);
	        getSAIdForAccount.bindLookup("statFlgPdStop",
	            ServiceAgreementStatusLookup.constants.PENDING_STOP);
	        getSAIdForAccount.bindLookup("statFlgPdStart",
	            ServiceAgreementStatusLookup.constants.PENDING_START);	    
	    getSAIdForAccount.addResult("saId", "sa.id");
	    getSAIdForAccount.addResult("startdate", "sa.startDate");
	    // The descending start-date order carries into the returned list. Because getEligibleSAId
	    // stops at its first hit, it then picks the most recently started eligible SA.
	    getSAIdForAccount.orderBy("startdate", -1);
	    if (getSAIdForAccount.listSize() > 0) {

	    	// list with a column name pulls only the saId column from each row, dropping the start
	    	// date that was selected for ordering.
	    	saIdList = getSAIdForAccount.list("saId", ServiceAgreement_Id.class);
	    }
	    return saIdList;
	  }
  
	/**
	 * This method is to check SA type is valid as per requirement.
	 * 
	 * @param saId
	 * @param charType
	 * @return true if the SA type has the characteristic type with value Y
	 */
  public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType)
  {
	  // Loads the SA, then walks its type's characteristics until one has the given characteristic
	  // type and the value Y.
	  ServiceAgreement sa=saId.getEntity();
	  Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr=sa.getServiceAgreementType().getCharacteristics().asSet().iterator();
	  while(saTypeCharItr.hasNext())
	  {
		  ServiceAgreementTypeCharacteristic saTypeChar=saTypeCharItr.next();
		 // Both ids are trimmed and compared ignoring case, so the value check accepts y or Y with
		 // surrounding blanks. A matching-type row whose value is null would throw on trim.
		 if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())
				 && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))
		 {
			 return true;
		 }
	  }
	  	// Reached when no characteristic matches, including when the SA type has no
	  	// characteristics at all.
	  	return false;
  }
  
	/**
	 * This method is to get eligible SA.
	 * 
	 * @param saIdList
	 * @param saTypeChar
	 * @return the first SA of service type E with a valid SA type, or null
	 */
  public ServiceAgreement_Id getEligibleSAId(List<ServiceAgreement_Id> saIdList,CharacteristicType saTypeChar)
  {
	 // Returns the first SA in list order that has service type E and passes isValidSAType. It
	 // returns null when none qualifies or the list is empty; a null list throws at the size
	 // check.
	 ServiceAgreement_Id saId =null;
	 ServiceAgreement_Id eligibleSAId =null;
	 if(saIdList.size()>0)
	 {
		 Iterator<ServiceAgreement_Id> saListItr=saIdList.iterator();
		 while(saListItr.hasNext())
		 {
			 saId=saListItr.next();
			 // Each candidate is loaded through getEntity, so one SA costs an entity read for the
			 // type check plus another inside isValidSAType.
			 String serviceType=saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
			 // The service type code is trimmed, then compared with E ignoring case.
			 if(serviceType.equalsIgnoreCase("E"))
			 {
				if(isValidSAType(saId, saTypeChar))	 
				{
					eligibleSAId=saId;
					// break keeps the earliest match, so list order decides the winner. Example:
					// for ids [A, B] where both qualify, A is returned.
					break;
				}
			 }
		 }
	 }
	 return eligibleSAId;
  }
  
  
  /**
   * This method is to get all Service Agreement ids of the account.
   * 
   * @param account_Id
   * @return List
   */
  public List<ServiceAgreement_Id> getServiceAgreementList(final Account_Id account_Id) {
	    // Unlike getServiceAgreementIdList, this lookup applies no status filter and no order. It
	    // returns every SA of the account, in whatever order the query yields, or null when there
	    // are none.
	    List<ServiceAgreement_Id> saIdList = null;
	    final StringBuilder fetchServiceAgreement = new StringBuilder();  
	    fetchServiceAgreement
	    .append(" from ServiceAgreement sa ")
	    .append(" where sa.account =:accountId ");
	    
        Query<ServiceAgreement_Id> getSAIdForAccount = createQuery(fetchServiceAgreement.toString());
	    getSAIdForAccount.bindId("accountId", account_Id);
	    
	    getSAIdForAccount.addResult("saId", "sa.id");
	    if (getSAIdForAccount.listSize() > 0) {

	    	saIdList = getSAIdForAccount.list();
	    }
	    return saIdList;
	  }


  /**
   * This method is to get Service Point ID.
   * @param premise      
   * @return servicePoint_Id 
   */
  public ServicePoint_Id getServicePointId(final Premise premise) {
	    // Fetches every service point of the premise as entities, with no status filter and no
	    // ordering.
	    ServicePoint_Id servicePoint_Id=null;
	    final StringBuilder fetchServicePoint = new StringBuilder();  
	    fetchServicePoint
	    .append(" from ServicePoint sp where sp.premise=:prem");
	    Query<ServicePoint> getSPForPremise = createQuery(fetchServicePoint.toString());
	    getSPForPremise.bindEntity("prem", premise);
	    List<ServicePoint> spointList=getSPForPremise.list();
	    if(spointList.size()>0)
	    {
	    	// Each pass overwrites the id, so the result is the id of the last service point in
	    	// the returned list. Example: for points [P1, P2] it returns P2. The result is null
	    	// when the premise has none.
	    	for (ServicePoint spList : spointList) {
	    		servicePoint_Id=spList.getId();
			}
	    	return servicePoint_Id;
	    }
	    else{
	    
	       return servicePoint_Id;}
		
	  }
  
  /**
   * Returns the ids of the premise's service points that are in service. It returns null when
   * there are none, so callers must null-check.
   */
  public List<ServicePoint_Id> getServicePointIdList(final Premise premise) {
	    List<ServicePoint_Id> spIdList=null;
	    final StringBuilder fetchServicePoint = new StringBuilder();  
	    fetchServicePoint
	    .append(" from ServicePoint sp where sp.premise=:prem ");
	    fetchServicePoint
	    .append(" and sp.servicePointStatus=:spStatus ");
	    
	    Query<ServicePoint_Id> getSPForPremise = createQuery(fetchServicePoint.toString());
	    getSPForPremise.bindEntity("prem", premise);
	    getSPForPremise.bindLookup("spStatus",
	    		ServicePointStatusLookup.constants.IN_SERVICE);
	    
	    // Only the id column is selected, which matches the Query<ServicePoint_Id> type that list
	    // returns.
	    getSPForPremise.addResult("spId", "sp.id");
	    if(getSPForPremise.listSize()>0)
	    {
		    	spIdList = getSPForPremise.list();
		    	
	    }
		
	       return spIdList;
		
	  }
  
  
	/**
	 * This method is to create new contract terms and values for SA.
	 * 
	 * @param serviceAgreement
	 * @param billFactor
	 * @param contractTermTypeLookup
	 * @param contractValue
	 * @param startDate
	 */
  public void createSAContractValues(
      ServiceAgreement serviceAgreement, BillFactor billFactor,
      ContractTermTypeLookup contractTermTypeLookup,
      BigDecimal contractValue, Date startDate) {
    // The term key is SA, bill factor, term type, a fixed string component and the start date. A
    // second call with the same values therefore builds the same key.
    ServiceAgreementContractTerm_Id saContractTermId = null;

    saContractTermId = new ServiceAgreementContractTerm_Id(serviceAgreement,
        billFactor, contractTermTypeLookup, "", startDate);
    ServiceAgreementContractTerm_DTO saContractTermDTO = new ServiceAgreementContractTerm_DTO();
    saContractTermDTO.setId(saContractTermId);
    // The end date is built here from fixed constants, unlike createSAContractRiders, which takes
    // it from the caller.
    Date endDate = new Date(2100,12,12);
    saContractTermDTO.setEndDate(endDate);
    saContractTermDTO.setValue(contractValue);
    // The version is set to 0 and the entity is created without a saveChanges call, unlike the
    // characteristic writers above.
    saContractTermDTO.setVersion(0l);

    saContractTermDTO.newEntity();
  }

	/**
	 * This method is to create SA contract riders
	 * 
	 * @param serviceAgreement
	 * @param billFactor
	 * @param contractTermTypeLookup
	 * @param startDate
	 * @param endDate
	 */
  public void createSAContractRiders(
      ServiceAgreement serviceAgreement, BillFactor billFactor,
      ContractTermTypeLookup contractTermTypeLookup,
      Date startDate, Date endDate) {
    // Uses the same key shape as createSAContractValues, but the caller supplies the end date and
    // no contract value is set.
    ServiceAgreementContractTerm_Id saContractTermId = null;

    saContractTermId = new ServiceAgreementContractTerm_Id(serviceAgreement,
        billFactor, contractTermTypeLookup, "", startDate);
    ServiceAgreementContractTerm_DTO saContractTermDTO = new ServiceAgreementContractTerm_DTO();
    saContractTermDTO.setId(saContractTermId);
    saContractTermDTO.setEndDate(endDate);
    saContractTermDTO.setVersion(0l);

    saContractTermDTO.newEntity();
  }
  
  /**
   * Copies an order field's value into a new characteristic of the given type on the case, keyed
   * with sequence zero. Values are copied untrimmed, and no saveChanges follows.
   */
  public void setCharValueOrderToCase(OrderField_Id ordFieldId ,
      CharacteristicType_Id charTypeId, ToDoCase toDoCase) {
    CaseCharacteristic_Id caseCharacteristic_Id = null;
    CaseCharacteristic_DTO caseCharacteristic_DTO = null;
    CaseCharacteristic_DTO adhocCaseCharacteristic_DTO = null;
    caseCharacteristic_Id = new CaseCharacteristic_Id(charTypeId,
        toDoCase.getId(), BigInteger.ZERO);
    // The type entity is loaded for each kind check, and the order field entity is loaded when the
    // value is read.
    if (charTypeId.getEntity().getCharacteristicType().isAdhocValue()) {
      adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();
      adhocCaseCharacteristic_DTO.setId(caseCharacteristic_Id);
      adhocCaseCharacteristic_DTO.setAdhocCharacteristicValue(ordFieldId
          .getEntity().getAdhocCharacteristicValue());
      adhocCaseCharacteristic_DTO.newEntity();
    } else if (charTypeId.getEntity().getCharacteristicType()
        .isPredefinedValue()) {
      caseCharacteristic_DTO = new CaseCharacteristic_DTO();
      caseCharacteristic_DTO.setId(caseCharacteristic_Id);
      caseCharacteristic_DTO.setCharacteristicValue(ordFieldId.getEntity()
          .getCharacteristicValue());
      caseCharacteristic_DTO.newEntity();
    } else { 
      caseCharacteristic_DTO = new CaseCharacteristic_DTO();
      caseCharacteristic_DTO.setId(caseCharacteristic_Id);
      caseCharacteristic_DTO.setCharacteristicValueForeignKey1(ordFieldId.getEntity()
          .getForeignKeyCharValue());
      caseCharacteristic_DTO.newEntity();
    }
  }	

  /**
   * This method is to create Case from an Order
   * @param order        
   * @param caseStatus_Id   
   * @return Case
   */
  
  public ToDoCase createCase(Order order,CaseStatus_Id caseStatus_Id){
	  // Builds an open case for the order's account, person and premise. The current context user
	  // is the case user, and the order's person is the contact with phone as the preferred
	  // method.
	  ToDoCase_DTO caseDto = new ToDoCase_DTO();
      PersonPhones personPhones;
      caseDto.setAccountId(order.fetchAccount().getId());
      caseDto.setPersonId(order.getPersonId());
      caseDto.setPremiseId(order.getPremiseId());
      caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
      caseDto.setCaseStatusId(caseStatus_Id);
      caseDto.setUserId(getActiveContextUser().getId());
      caseDto.setContactPersonId(order.getPersonId());
      caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
      // Each pass overwrites the phone and phone type, so the case keeps the last phone in
      // iteration order. A person with no phones leaves both unset.
      personPhones = order.getPersonId().getEntity().getPhones();      
      for (Iterator personPhoneIterator = personPhones.iterator(); personPhoneIterator.hasNext();){
    	  PersonPhone personPhone = (PersonPhone)personPhoneIterator.next(); 
    	  caseDto.setPhone(personPhone.getPhone());
    	  caseDto.setPhoneTypeId(personPhone.getPhoneType().getId());          
      }
      // newEntity returns the created case, which createCaseLog and setCharValueOrderToCase take
      // as input.
      ToDoCase toDoCase = caseDto.newEntity();
      return toDoCase;
	  
	  
  }

  
  /**
   * This method is to create Case Log
   * @param toDoCase     
   * @param caseStatus_Id   
   */
  public void createCaseLog(ToDoCase toDoCase,CaseStatus_Id caseStatus_Id){
	  
	  // The log DTO comes from the case's own log collection, so the case must already exist, as
	  // created by createCase.
	  final CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
      // The sequence is fixed at 1, so a second call for the same case builds the same log key.
      final CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
      caseLogDto.setId(caseLogId);
      // The log records the system time, the current user and the given status, with log type
      // CREATED.
      caseLogDto.setLogDateTime(getSystemDateTime());
      caseLogDto.setUserId(getActiveContextUser().getId());
      caseLogDto.setCaseStatusId(caseStatus_Id);
      caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
      caseLogDto.newEntity();

}
  
	/**
	 * This method is to get initial CaseStatus
	 * 
	 * @param caseTypeId
	 * @return the initial case status, or null if none
	 */
  public CaseStatus_Id getInitialCaseStatus(CaseType_Id caseTypeId)
  {
	  // Walks the case type's statuses and returns the first one whose condition is initial,
	  // rebuilt as an id paired with the case type. It returns null when the type has no initial
	  // status, so a caller passing the result to createCase or createCaseLog must handle that.
	  CaseTypeCaseStatues caseStatues=caseTypeId.getEntity().getCaseStatues();
	  for(final Iterator caseStatusIterator = caseStatues.iterator(); caseStatusIterator.hasNext();)
      {
          CaseStatus caseStatus = (CaseStatus)caseStatusIterator.next();
          if(caseStatus.getStatusCondition().isInitial())
          {
        	  return new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
          }
          
      }
	return null;
  }
  
  
  /**
   * This method is to get Service Agreement for Establishment.
   * @param establishmentSaType      
   * @param account_Id 
   * @return serviceAgreement_Id 
   */
  
  public ServiceAgreement_Id getEstablishmentSA(final String establishmentSaType,final Account_Id account_Id)
  {
	  // Matches the account's SAs by type code only, with no status filter and no ordering. When
	  // several match, the query does not fix which row firstRow returns. The result is null when
	  // none match.
	  ServiceAgreement_Id serviceAgreement_Id=null;
	  final StringBuilder estbSAQueryStr = new StringBuilder();
	  estbSAQueryStr
	  .append(" from ServiceAgreement sa where sa.account =:accountId ")
	  .append("and  sa.serviceAgreementType.id.saType =:saType");

	  Query<ServiceAgreement_Id> getEstbSA = createQuery(estbSAQueryStr.toString());
	  getEstbSA.bindId("accountId", account_Id);
	  getEstbSA.bindStringProperty("saType", ServiceAgreementType.properties.saType,
			  establishmentSaType);

	  getEstbSA.addResult("serviceAgreement", "sa.id");
	  if(getEstbSA.listSize()>0)
	  {
		  // The query selects only the id column, so firstRow returns the id itself rather than a
		  // result row.
		  serviceAgreement_Id=getEstbSA.firstRow();
	  } 
	  return serviceAgreement_Id;
  
  }
  
  /**
   * Creates one contract quantity for the SA, keyed by SA, quantity type and effective date, with
   * version 1 and no saveChanges call.
   */
  public void createSAContractQuantity(final ServiceAgreement_Id serviceAgreement_Id,
		  final ContractQuantityType_Id contQtyType_Id,
		  BigDecimal contractQty,
		  Date effectiveDate	)  {
	  
	  ServiceAgreementContractQuantity_Id saContQty=null;
	  ServiceAgreementContractQuantity_DTO saContQtyDTO=new ServiceAgreementContractQuantity_DTO();
	  saContQty=new ServiceAgreementContractQuantity_Id(serviceAgreement_Id, contQtyType_Id, effectiveDate);
	  saContQtyDTO.setId(saContQty);
	  saContQtyDTO.setContractQuantity(contractQty);
	  saContQtyDTO.setVersion(1l);
	  saContQtyDTO.newEntity();
	 
  }
  
  
  
  /**
   * Creates a connected, in-service service point on the premise, installed on the current system
   * date, with meter location NA and the given SP type. serviceAgreementCreation expects a service
   * point like the one returned.
   */
  public ServicePoint createServicePoint(final String spType, final Premise_Id premise_Id)
  {
	  final ServicePoint_DTO spdto=createDTO(ServicePoint.class);
	  spdto.setPremiseId(premise_Id);
	  spdto.setServicePointSourceStatus
        (ServicePointSourceStatusLookup.constants.CONNECTED);
	  spdto.setInstallationDate
          (getSystemDateTime().getDate());
	  spdto.setMeterLocationId(new MeterLocation_Id("NA"));
	  spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
	  spdto.setSpTypeId(new ServicePointType_Id(spType));	
	  
	  return spdto.newEntity();
  }
  
  
  /**
   * Builds, but does not persist, a pending-start SA DTO for the account and premise. It starts on
   * the current system date, uses the account's currency and allows estimates.
   * serviceAgreementCreation takes this DTO.
   */
  public ServiceAgreement_DTO createServiceAgreementDTO(final String saType, final Account_Id account_Id,
		  final Premise_Id premise_Id)
  {
	  final ServiceAgreement_DTO sadto=createDTO(ServiceAgreement.class);
	  sadto.setAccountId(account_Id);
	  sadto.setAreEstimatesAllowed(Bool.TRUE);
	  sadto.setBusinessActivityDescription("Billing");
	  sadto.setCiacReviewDate(getSystemDateTime().getDate());
	  sadto.setCurrencyId(account_Id.getEntity().getCurrency().getId());
	  sadto.setCustomerRead(CustomerReadLookup.constants.YES);
	  sadto.setStartDate(getSystemDateTime().getDate());
	  sadto.setPremiseId(premise_Id);
	  sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
	  // The SA type id pairs the account's division with the trimmed type code, so the code is
	  // looked up under that division.
	  sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(account_Id.getEntity().getDivisionId(),saType.trim()));
	  return sadto;
  }
  
  /**
   * Passes the DTO and the service point to ServiceAgreementCreator and returns the created SA.
   * Field activity creation is off, the SA status override is on, and SA/SP copying is not
   * excluded.
   */
  public ServiceAgreement serviceAgreementCreation(final ServiceAgreement_DTO serviceAgreement_DTO,
		  ServicePoint servicePoint)
  {
	  ServiceAgreementCreatorData serviceAgreementCreatorData = ServiceAgreementCreatorData.Factory.newInstance();
      serviceAgreementCreatorData.setServicePoint(servicePoint);
      serviceAgreementCreatorData.setShouldCreateFieldActivity(Bool.FALSE);
      serviceAgreementCreatorData.setShouldOverrideSAStatus(Bool.TRUE); 
      serviceAgreementCreatorData.setShouldExcludeCopySASP(Bool.FALSE);
      // The SP type is read from the service point itself, so the point must already exist, as
      // after createServicePoint.
      serviceAgreementCreatorData.setServicePointType(servicePoint.getSpType());
      ServiceAgreementCreator serviceAgreementCreator = ServiceAgreementCreator.Factory.newInstance();
      final ServiceAgreement serviceAgreement = serviceAgreementCreator.addServiceAgreement(
    		  serviceAgreement_DTO, serviceAgreementCreatorData);
      return serviceAgreement;
	  
  }
  
  /**
   * Method to attach Service Agreement Relation
   * @param serviceAgreement
   * @param saRelType
   * @param serviceProvider
   * @return ServiceAgreementRelationship
   */
  public ServiceAgreementRelationship createSARelationship(ServiceAgreement serviceAgreement, ServiceAgreementRelationshipType saRelType, ServiceProvider serviceProvider)
  {
	  // Creates an active relationship of the given type between the SA and the service provider.
	  // Its usage is set to relationship with the provider, and it is effective from the current
	  // system date. The returned relationship is what createSubServiceAgreement reads.
	  final ServiceAgreementRelationship_DTO saRelation=new ServiceAgreementRelationship_DTO();
	  
	  saRelation.setServiceAgreementId(serviceAgreement.getId());
	  saRelation.setSaRelationshipTypeId(saRelType.getId());
	  saRelation.setSaRelationshipStatus(ServiceAgreementRelationshipStatusLookup.constants.ACTIVE);
	  saRelation.setServiceProviderId(serviceProvider.getId());
	  saRelation.setUsage(ServiceAgreementRelationshipUsageLookup.constants.RELATIONSHIP_WITH_SPR);
	  saRelation.setEffectiveDate(getSystemDateTime().getDate());
	  
	  return saRelation.newEntity();
	  
  }
  
  public void createSubServiceAgreement(ServiceAgreementRelationship saRelationship)
  { 
	  // Finds the valid sub SA types configured for the relationship's provider, its relationship
	  // type, the division of the SA's account, and the SA's type.
	  final StringBuilder subSaQueryStr = new StringBuilder();
	  subSaQueryStr
	  .append(" from ValidSubServiceAgreementType subSaType ")
	  .append(" where subSaType.id.validServiceProvider.id.serviceProvider=:sp ")
	  .append("and  subSaType.id.validServiceProvider.id.saTypeSaRelationshipType.id.")
	  .append("saRelationshipType=:saRelType ")
	  .append("and  subSaType.id.validServiceProvider.id.saTypeSaRelationshipType.id.")
	  .append("serviceAgreementType.id.division=:div ")
	  .append("and subSaType.id.validServiceProvider.id.saTypeSaRelationshipType.id.")
	  .append("serviceAgreementType=:saType");
	  Query<ValidSubServiceAgreementType> subSaType = createQuery(subSaQueryStr.toString());
		
	  // All four values are read from the saved relationship, so it must come from
	  // createSARelationship or an existing row with its SA and provider set.
	  subSaType.bindEntity("sp", saRelationship.getServiceProviderId().getEntity());
	  subSaType.bindEntity("saRelType", saRelationship.getSaRelationshipType());
	  subSaType.bindEntity("div", saRelationship.getServiceAgreement().getAccount().fetchDivision());
	  subSaType.bindEntity("saType", saRelationship.getServiceAgreement().getServiceAgreementType());
	
	  // Each configured sub SA type produces its own sub SA through createSubSa. When there is no
	  // match, nothing is created.
	  if (subSaType.listSize() > 0) {
		    for (ValidSubServiceAgreementType validSubSaType : subSaType.list()) {
		    	saRelationship.createSubSa(validSubSaType.getId().getServiceAgreementType(), null, Bool.TRUE);
		    }
		  }
	  
  }
  
  
  
  /**
   * Works like getServiceAgreementIdList but keeps only ACTIVE SAs, newest start date first. It
   * returns null when the account has none.
   */
  public List<ServiceAgreement_Id> getActiveServiceAgreementIdList(final Account_Id account_Id) {
	    List<ServiceAgreement_Id> saIdList = null;
	    final StringBuilder fetchServiceAgreement = new StringBuilder();  
	    fetchServiceAgreement
	    .append(" from ServiceAgreement sa ")
	    .append(" where sa.account =:accountId ")
	    .append(" and sa.status =:statFlgActive ");
	    
	    Query<QueryResultRow> getSAIdForAccount = createQuery(fetchServiceAgreement.toString());
	    getSAIdForAccount.bindId("accountId", account_Id);
	    getSAIdForAccount.bindLookup("statFlgActive",
	            ServiceAgreementStatusLookup.constants.ACTIVE);
	       
	    getSAIdForAccount.addResult("saId", "sa.id");
	    getSAIdForAccount.addResult("startdate", "sa.startDate");
	    getSAIdForAccount.orderBy("startdate", -1);
	    if (getSAIdForAccount.listSize() > 0) {

	    	saIdList = getSAIdForAccount.list("saId", ServiceAgreement_Id.class);
	    }
	    return saIdList;
	  }
  
  /**
   * Updates every bill characteristic of the given type, matched on trimmed id ignoring case, and
   * creates one with sequence 1 only when none matched. The value is stored as given, untrimmed.
   */
  public void setBillChar(CharacteristicType charType,Bill bill,String charValue)
  {
	  BillCharacteristics billChars = bill.getCharacteristics();
	  // flag stays true until a match is found, and it alone decides whether a new characteristic
	  // is created after the loop.
	  Boolean flag = true;
	  for (BillCharacteristic billChar : billChars) {
		  BillCharacteristic_DTO billCharDto = billChar.getDTO();
		  if(billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim()))
		  {
			  if (charType.getCharacteristicType().isAdhocValue()) {
				  billCharDto.setAdhocCharacteristicValue(charValue);
			  } else if (charType.getCharacteristicType().isPredefinedValue()) {
				  billCharDto.setCharacteristicValue(charValue);
			  } else if (charType.getCharacteristicType().isForeignKeyValue()) {
				  billCharDto.setCharacteristicValueForeignKey1(charValue);
			  }
			  // Existing rows are changed through setDTO with no saveChanges call; only the create
			  // path below flushes.
			  billChar.setDTO(billCharDto);
			  flag =false;
		  }

	  }
	  if(flag)
	  {
		  // A new row always uses sequence 1, which is the case here because no row of this type
		  // was found on the bill.
		  BillCharacteristic_Id billCharId = new BillCharacteristic_Id(charType.getId(),bill.getId(),BigInteger.ONE);
		  BillCharacteristic_DTO billCharDto = new BillCharacteristic_DTO();
		  billCharDto.setId(billCharId);
		  if (charType.getCharacteristicType().isAdhocValue()) {
			  billCharDto.setAdhocCharacteristicValue(charValue);
		  } else if (charType.getCharacteristicType().isPredefinedValue()) {
			  billCharDto.setCharacteristicValue(charValue);
		  } else if (charType.getCharacteristicType().isForeignKeyValue()) {
			  billCharDto.setCharacteristicValueForeignKey1(charValue);
		  }
		  billCharDto.newEntity();
		  saveChanges();
	  }
  }
  
  
  
  
  /**
   * Applies the same update-or-create logic as setBillChar to a payment event's characteristics.
   * All matching rows are updated, and a row with sequence 1 is created only if none exist.
   */
  public void setBillIdToPayEventChar(CharacteristicType charType,PaymentEvent  pe,String charValue)
  {
	  PaymentEventPaymentEventCharacteristics peChars = pe.getPaymentEventCharacteristics();
	  Boolean flag = true;
	  for (PaymentEventCharacteristic pechar : peChars) {
		  PaymentEventCharacteristic_DTO peCharDto = pechar.getDTO();
		  if(pechar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim()))
		  {
			  if (charType.getCharacteristicType().isAdhocValue()) {
				  peCharDto.setAdhocCharacteristicValue(charValue);
			  } else if (charType.getCharacteristicType().isPredefinedValue()) {
				  peCharDto.setCharacteristicValue(charValue);
			  } else if (charType.getCharacteristicType().isForeignKeyValue()) {
				  peCharDto.setCharacteristicValueForeignKey1(charValue);
			  }
			  pechar.setDTO(peCharDto);
			  flag =false;
		  }

	  }
	  if(flag)
	  {
		  // This key is built in the order event, type, sequence, unlike the bill key, which puts
		  // the type first.
		  PaymentEventCharacteristic_Id peid = new PaymentEventCharacteristic_Id(pe.getId(),charType.getId(),BigInteger.ONE);
		  PaymentEventCharacteristic_DTO peDto = new PaymentEventCharacteristic_DTO();
		  peDto.setId(peid);
		  if (charType.getCharacteristicType().isAdhocValue()) {
			  peDto.setAdhocCharacteristicValue(charValue);
		  } else if (charType.getCharacteristicType().isPredefinedValue()) {
			  peDto.setCharacteristicValue(charValue);
		  } else if (charType.getCharacteristicType().isForeignKeyValue()) {
			  peDto.setCharacteristicValueForeignKey1(charValue);
		  }
		  peDto.newEntity();
		  saveChanges();
	  }
  }
  
  
  
  /**
   * This method is to set the effective Account Characteristic value to N
   * @param charType     
   * @param account_Id   
   * @param effectiveDate
   */
  public void updateCharValToAccountChar(CharacteristicType charType, Account_Id account_Id,Date effectiveDate) {
    // Expects the account to already have an effective characteristic of this type. Its value is
    // set to N in the field that matches the type's kind.
    AccountCharacteristic accountCharacteristic = 
	        account_Id.getEntity().getEffectiveCharacteristic(charType);
    AccountCharacteristic_DTO accountCharDTO = accountCharacteristic.getDTO();
    accountCharDTO.setId(accountCharacteristic.getId());
    
    if (charType.getCharacteristicType().isAdhocValue()) {
      accountCharDTO.setAdhocCharacteristicValue("N");
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
      accountCharDTO.setCharacteristicValue("N");
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
      accountCharDTO.setCharacteristicValueForeignKey1("N");
    }
    // setDTO writes the change onto the existing row, and saveChanges then flushes it.
    accountCharacteristic.setDTO(accountCharDTO);
    saveChanges();
	
  }

  
	/**
	 * Reformats a date by parsing its text as year-month-day and printing it as two-digit day,
	 * month abbreviation in the default locale, and four-digit year, joined by slashes. On a parse
	 * failure the stack trace is printed and null is returned.
	 */
	public String fetchCustomeDate(Date dt) {
		java.util.Date init_dttm = null;
		String bimder_init_dttm = null;
		try {
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat format2 = new SimpleDateFormat("dd/MMM/yyyy");
			// The parse pattern must match the text that dt.toString() produces, so the result
			// depends on that text being in year-month-day form.
			init_dttm = format1.parse(dt.toString());
			bimder_init_dttm = format2.format(init_dttm);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return bimder_init_dttm;
	}

}
