/*
 * Enter-status algorithm for a to-do case that opens a customer contact for the case's person and
 * attaches account, case, premise and deposit details to it as characteristics. invoke first
 * resolves the contact class and type from soft parameters. It then reads the account's BOOKNO
 * characteristic. Next it walks the account's service agreements: it sums frozen in-arrears
 * amounts on cash-deposit agreements and takes division and sub-division descriptions from the
 * premises of service type E agreements. After that it finds the latest completed deposit bill,
 * and last it builds the contact, its log entry and its characteristics. The steps share state
 * only through instance fields, so setCase must run before invoke, and each step relies on fields
 * filled by the steps before it.
 */
package com.norritec.cm.domain.creditCollection.customerContact;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.CustomerContactStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactLog_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmDisconnectedCustomerContactForDepositSAAlgComp_Impl
		extends CmDisconnectedCustomerContactForDepositSAAlgComp_Gen
		implements EnterStatusAlgorithmSpot {

	//Initializing class level variables
	ToDoCase toDoCase;
	/**
	 * Working state filled during invoke and read by later steps; each entity field holds whatever
	 * element its loop visited last.
	 */
	Account account;
	ServiceAgreement serviceAgreement;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePoint servicePoint;
	Premise premise;
	AccountCharacteristic accountCharacteristic;
	PremiseCharacteristic premiseCharacteristic;
	/**
	 * Text values default to the empty string, so a characteristic is still written, with an empty
	 * value, when no matching account or premise characteristic or no completed bill is found.
	 */
	String BookNo = "";
	String Division = "";
	String DivisionDescription = "";
	String SubDivision = "";
	String SubDivisionDescription = "";
	CisDivision cisDivision;
	Bill_Id Bill_Id;
	DateTime billCompletedDatetime;
	String billCompletedDate ="";
	/**
	 * Running totals that start at zero and grow once per matching cash-deposit service agreement;
	 * with two such agreements owing 100 and 50, the dn total becomes 150.
	 */
	Money dnCurrentAmount = Money.ZERO;
	Money payableCurrentAmount = Money.ZERO;
	Person_Id Person_Id;
	CustomerContact customerContact;
	CustomerContactClass_Id customerContactClass_Id;
	CustomerContactClass customerContactClass;
	CustomerContactType customerContactType;
	CustomerContactType_Id customerContactType_Id;
	CharacteristicType_Id acctCharacteristicType_Id;
	CharacteristicType_Id caseCharacteristicType_Id;
	CharacteristicType_Id divisionCharacteristicType_Id;
	CharacteristicType_Id subDivisionCharacteristicType_Id;
	CharacteristicType_Id bookNoCharacteristicType_Id;
	CharacteristicType_Id dnAmountCharacteristicType_Id;
	CharacteristicType_Id payAmountCharacteristicType_Id;
	/**
	 * Characteristic type ids built from soft parameters in validateParameters; each stays null
	 * while its parameter is null.
	 */
	CharacteristicType_Id compDateCharacteristicType_Id;
	/**
	 * Method to check whether record should automatic transition or not
	 */
	public Bool getShouldAutoTransition() {
		// Returns null, as do the next two getters; the algorithm sets no auto-transition, next
		// status or transition condition of its own.
		return null;
	}

	/**
	 * Method to get next case status
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * Method to get the next transition
	 */
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Method to set case id
	 */
	public void setCase(ToDoCase toDoCase2) {
		// Must be called before invoke, which reads the account, person and id from this case.
		this.toDoCase = toDoCase2;
		
	}
	/**
	 * Method to set the case status
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}
	
	/**
	 * Method to process the algorithm and get the required details from the SA/ Premise
	 */
	public void invoke() {
		// Resolve the contact class and type first; createCustomerContactRecord creates nothing
		// unless the type was found.
		validateSoftparameter();
		//Getting the account and Booking Number details from the case.
		account = toDoCase.getAccountId().getEntity();
		Set acctCharSet = account.getCharacteristics().asSet();
		Iterator acctCharIterator = acctCharSet.iterator();

		while (acctCharIterator.hasNext()) {
			accountCharacteristic = (AccountCharacteristic) acctCharIterator.next();
			// Matching ignores case and surrounding spaces; if the account has several BOOKNO
			// characteristics, the one the set yields last wins.
			if (accountCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(("BOOKNO"))) 
   		 {                              
   			 BookNo = accountCharacteristic.getAdhocCharacteristicValue().trim();
   		 }
		}
		//Calling retrievePremiseCharcteristic methods
		retrievePremiseCharacteristicValues(account);
		
		//Calling the query method to find bill completion details
		retrieveBillCompletionDateTime();
		
		//Calling the createCustomerContact method
		createCustomerContactRecord();
	}


	/**
	 * Method to check whether soft param values are available or not
	 */
	private void validateSoftparameter() {
		// A null class parameter leaves customerContactClass null, and the type id below is then
		// built with a null class.
		if (notNull(getCustomerCcontactClass())) {
			customerContactClass_Id = new CustomerContactClass_Id(getCustomerCcontactClass().trim());

			if (notNull(customerContactClass_Id.getEntity()))
				customerContactClass = customerContactClass_Id.getEntity();

		}

		if (notNull(getCustomerContactType())) {
			// The contact type id is composite, made of the resolved class and the type code, so
			// the type is looked up under that class.
			customerContactType_Id = new CustomerContactType_Id(customerContactClass,getCustomerContactType() );

			// If no such type exists, customerContactType stays null and
			// createCustomerContactRecord creates no contact.
			if (notNull(customerContactType_Id.getEntity()))
				customerContactType = customerContactType_Id.getEntity();
		}
	}

	/**
	 * Method to retrieve utility premise characteristic
	 * @param acct
	 */
	private void retrievePremiseCharacteristicValues(Account acct) {

		// Loads every service agreement of the account with no ORDER BY, so "last visited" below
		// means whichever element the list yields last.
		Query<ServiceAgreement> saQuery = 
		createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", acct);
		List<ServiceAgreement> saList = saQuery.list();
		
		for (ServiceAgreement saElement : saList) {
				// Service type M together with the cash-deposit special role marks a deposit
				// agreement; serviceAgreement keeps the last one visited.
				if ( (saElement.getServiceAgreementType().getServiceType().getId().getIdValue().trim()).equalsIgnoreCase("M")
					&& (saElement.getServiceAgreementType().getSpecialRole().isCashDeposit())) {
				serviceAgreement = saElement;
				//Adding the frozen, not-in-arrears amount of the overdue financial transactions
				//of this cash deposit service agreement
				dnCurrentAmount = dnCurrentAmount.add(retrieveDnAmount(serviceAgreement));
				//Adding the frozen, not-in-arrears amount of all financial transactions
				//of this cash deposit service agreement
				payableCurrentAmount = payableCurrentAmount.add(retrievePayableAmount(serviceAgreement));
			}
			
		//Utility service agreements give the premise characteristics
		if ((saElement.getServiceAgreementType().getServiceType().getId().getIdValue().trim()).equalsIgnoreCase("E"))
		{
			// Every service point of the agreement is visited, so with several premises the last
			// premise read decides the division values.
			Set saspSet = saElement.getServicePoints().asSet();
			Iterator saspIterator =saspSet.iterator();
			while(saspIterator.hasNext())
			{
				 serviceAgreementServicePoint = (ServiceAgreementServicePoint)saspIterator.next();
				 servicePoint = serviceAgreementServicePoint.getServicePoint();
				 premise = servicePoint.getPremise();
		
				 Set premCharSet = premise.getCharacteristics().asSet();
				 Iterator premCharIterator = premCharSet.iterator();
				 while(premCharIterator.hasNext())
				 {
					 premiseCharacteristic=(PremiseCharacteristic) premCharIterator.next();
					 // DIVISION gives the division code; its description is found among the
					 // predefined values of the same characteristic type.
					 if (((premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()).equalsIgnoreCase(("DIVISION")))) 
					 {
						Division  = premiseCharacteristic.getCharacteristicValue().trim();
						Set divSet =  premiseCharacteristic.fetchIdCharacteristicType().getValues().asSet();
						Iterator divIterator= divSet.iterator();
						while (divIterator.hasNext())
						{
							CharacteristicValue divCharacteristicValue =	(CharacteristicValue)divIterator.next();
							// The description stays empty when no predefined value equals the
							// trimmed code.
							if (divCharacteristicValue.getId().getCharacteristicValue().trim().equals(Division)) DivisionDescription = divCharacteristicValue.fetchLanguageDescription().trim();
						}
						
					 }
					 // SDO is handled the same way and fills the sub-division code and
					 // description.
					 if (((premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()).equalsIgnoreCase(("SDO")))) 
					 {
						 SubDivision  = premiseCharacteristic.getCharacteristicValue().trim();
						 Set subDivSet =  premiseCharacteristic.fetchIdCharacteristicType().getValues().asSet();
						Iterator subDivIterator= subDivSet.iterator();
						while (subDivIterator.hasNext())
						{
							CharacteristicValue subDivCharacteristicValue =	(CharacteristicValue)subDivIterator.next();
							if (subDivCharacteristicValue.getId().getCharacteristicValue().trim().equals(SubDivision)) SubDivisionDescription = subDivCharacteristicValue.fetchLanguageDescription().trim();
						}
						
					 }
				 }
			}
		}
	}
	}

	//Finds the latest completed bill of the account that has a deposit SA segment
	private void retrieveBillCompletionDateTime() {
			
		// Native SQL that keeps only bills of the account with a non-null completion time and at
		// least one bill segment on a service agreement whose type code contains DEP, sorted
		// newest first so the first row is the latest such bill.
		String billQueryString = " SELECT BILL_ID, COMPLETE_DTTM " + " FROM CI_BILL BILL " + " WHERE BILL.ACCT_ID=:account "
				+ " AND EXISTS "
				+ " (SELECT 1 FROM CI_BSEG BSEG, CI_SA SA " + " WHERE BSEG.SA_ID = SA.SA_ID "
				+ " AND BSEG.BILL_ID = BILL.BILL_ID " + " AND (SA.SA_TYPE_CD LIKE '%DEP%')) "
				+ " AND BILL.COMPLETE_DTTM IS NOT NULL "
				+ " ORDER BY BILL.COMPLETE_DTTM DESC ";

		PreparedStatement billQuery = createPreparedStatement(billQueryString);
		// Relies on invoke having already set the account field.
		billQuery.bindId("account", account.getId());

		
		
		// With no matching bill, billCompletedDate stays empty and Bill_Id stays unset.
		if (notNull(billQuery.firstRow())) {
	
			SQLResultRow resultRow = billQuery.firstRow();
			String billId = resultRow.getString("BILL_ID");
			billCompletedDatetime = resultRow.getDateTime("COMPLETE_DTTM");
			// Only the date part is formatted as dd-MM-yyyy, so the time of day is dropped.
			DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
			billCompletedDate = dateFormat.format(billCompletedDatetime.getDate());
			Bill_Id = new Bill_Id(billId);
		
			
		}

	}
	//This method is used for getting the deposit amount of a Service agreement
	private Money retrieveDnAmount(ServiceAgreement serviceAgreement) {
		// Starting at zero means a null agreement or an empty result returns zero.
		Money returnMoney = Money.ZERO;
		if (notNull(serviceAgreement)) {
			// HQL binds AND tighter than OR, so the type test matches pay segments regardless of
			// arrears date, or bill segments and adjustments whose arrears date is before today;
			// every row must also be frozen, in arrears (not-in-arrears false) and on this
			// agreement.
			Query<FinancialTransaction> ftQuery = createQuery("from FinancialTransaction ft "
					+ "where ft.isNotInArrears=:isNotInArrears " + " and ft.isFrozen=:isFrozen "
					+ " and ((ft.financialTransactionType=:financialTransactionType_1) "
					+ " or ft.financialTransactionType " + "in(:financialTransactionType_2,:financialTransactionType_3) "
					+ " and ft.arrearsDate<:sysDate) " + " and ft.serviceAgreement=:serviceAgreement ");

			ftQuery.bindBoolean("isNotInArrears", Bool.FALSE);
			ftQuery.bindBoolean("isFrozen", Bool.TRUE);
			ftQuery.bindLookup("financialTransactionType_1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
			ftQuery.bindLookup("financialTransactionType_2", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
			ftQuery.bindLookup("financialTransactionType_3", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
			// Only the date part of the system time is compared, so a bill segment or adjustment
			// whose arrears date is today is not counted.
			ftQuery.bindDate("sysDate", getSystemDateTime().getDate());
			ftQuery.bindEntity("serviceAgreement", serviceAgreement);

			List<FinancialTransaction> ftList = ftQuery.list();
			// Current amounts are summed with their signs, so negative amounts lower the total.
			for (FinancialTransaction Element : ftList) {
				Money dnMoney = Element.getCurrentAmount();
				returnMoney = returnMoney.add(dnMoney);
			}
			return returnMoney;
		} else
			return returnMoney;
	}

	//This method is used for getting the payable amount of a Service agreement
	private Money retrievePayableAmount(ServiceAgreement serviceAgreement) {
		Money returnMoney = Money.ZERO;
		if (notNull(serviceAgreement)) {
			// Same frozen, in-arrears filter as retrieveDnAmount but with no type or arrears-date
			// condition, so this total includes every transaction the dn total counts.
			Query<FinancialTransaction> ftQuery = createQuery("from FinancialTransaction ft "
					+ "where ft.isNotInArrears=:isNotInArrears " + " and ft.isFrozen=:isFrozen "
					+ " and ft.serviceAgreement=:serviceAgreement ");

			ftQuery.bindBoolean("isNotInArrears", Bool.FALSE);
			ftQuery.bindBoolean("isFrozen", Bool.TRUE);
			ftQuery.bindEntity("serviceAgreement", serviceAgreement);

			List<FinancialTransaction> ftList = ftQuery.list();
			for (FinancialTransaction Element : ftList) {
				Money payMoney = Element.getCurrentAmount();
				returnMoney = returnMoney.add(payMoney);
			}
			return returnMoney;
		} else
			return returnMoney;
	}

	/**
	 * Builds the contact, then its log, then its characteristics; the later stages need the
	 * contact entity made in the first.
	 */
	private void createCustomerContactRecord() {
		System.out.println();
		// The person comes from the case, not from the account.
		Person_Id = toDoCase.getPersonId();

		CustomerContact_DTO customerContact_DTO = new CustomerContact_DTO();

		// Without a resolved contact type no entity is created, and customerContact keeps its
		// previous value.
		if (notNull(customerContactType)) {

			customerContact_DTO.setPersonId(Person_Id);
			customerContact_DTO.setPreferredContactMethod(ContactMethodLookup.constants.POSTAL);
			customerContact_DTO.setContactDateTime(getSystemDateTime());
			customerContact_DTO.setCustomerContactTypeId(customerContactType.getId());
			customerContact_DTO.setCustomerContactStatus(CustomerContactStatusLookup.constants.OPEN);
			customerContact_DTO.setUserId(getActiveContextUser().getId());

			try {
				// A failure is printed and swallowed, leaving customerContact as it was, so the
				// null checks below decide what follows.
				customerContact = customerContact_DTO.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	    if (notNull(customerContact))
	    {
	    	
	    // Adds one log entry created by and assigned to the running user, set to trigger the
	    // contact's business process on today's date.
	    CustomerContactLog_DTO customerContactLog_DTO = new  CustomerContactLog_DTO();
	    
	    	customerContactLog_DTO.setCreationDateTime(getSystemDateTime());
	    	customerContactLog_DTO.setCustomerContactId(customerContact.getId());
	    	customerContactLog_DTO.setTriggerBusinessProcess(Bool.TRUE);
	    	customerContactLog_DTO.setTriggerDate(getSystemDateTime().getDate());
	    	customerContactLog_DTO.setUserId(getActiveContextUser().getId());
	    	customerContactLog_DTO.setAssignedToUserId(getActiveContextUser().getId());
	    	try {
	    	customerContact.getLogs().add(customerContactLog_DTO);
	    	} catch (Exception e)
	    	{
	    		e.printStackTrace();
	    	}
	    }
		// Without a contact there is nothing to attach characteristics to.
		if (!notNull(customerContact)) {
			return;
		}
		//Calling method validate parameters
		validateParameters();
		
	    //Calling createCustomerContactCharacteristic method
	    if(notNull(acctCharacteristicType_Id.getEntity()))
	    {
	    	// Each characteristic is added only when its type code resolves to an existing
	    	// characteristic type; the values are the trimmed ids, the descriptions, the amounts
	    	// or the bill date.
	    	createCustomerContactCharacteristic(customerContact, acctCharacteristicType_Id.getEntity(), (account.getId().getIdValue()).trim());
	    }
	    
	    if(notNull(caseCharacteristicType_Id.getEntity()))
	    {
	    	createCustomerContactCharacteristic(customerContact, caseCharacteristicType_Id.getEntity(), (toDoCase.getId().getIdValue()).trim());
	    }
	    if(notNull(divisionCharacteristicType_Id.getEntity()))
	    {
	    	createCustomerContactCharacteristic(customerContact, divisionCharacteristicType_Id.getEntity(),DivisionDescription.trim());
	    }
	    if(notNull(subDivisionCharacteristicType_Id.getEntity()))
	    {
	    	createCustomerContactCharacteristic(customerContact, subDivisionCharacteristicType_Id.getEntity(),SubDivisionDescription.trim());
	    }
	    if(notNull(bookNoCharacteristicType_Id.getEntity()))
	    {
	    	createCustomerContactCharacteristic(customerContact, bookNoCharacteristicType_Id.getEntity(),BookNo.trim());
	    }
	    if(notNull(dnAmountCharacteristicType_Id.getEntity()))
	    {
	    	// The amount is written as the string form of the money's amount.
	    	createCustomerContactCharacteristic(customerContact, dnAmountCharacteristicType_Id.getEntity(),String.valueOf(dnCurrentAmount.getAmount()).trim());
	    }
	    if(notNull(payAmountCharacteristicType_Id.getEntity()))
	    {
	    	createCustomerContactCharacteristic(customerContact, payAmountCharacteristicType_Id.getEntity(),String.valueOf(payableCurrentAmount.getAmount()).trim());
	    }
	    if(notNull(compDateCharacteristicType_Id.getEntity()))
	    {
	    	// The bill date is the empty string when no completed deposit bill was found.
	    	createCustomerContactCharacteristic(customerContact, compDateCharacteristicType_Id.getEntity(),billCompletedDate);
	    }
	}

	/**
	 * Method to create customer contact charcteristic
	 * @param customerContact2
	 * @param characteristicType
	 * @param string
	 */
	private void createCustomerContactCharacteristic(CustomerContact customerContact2,
			CharacteristicType characteristicType, String string) {
		
		
		// The characteristic key pairs the characteristic type with this contact.
		CustomerContactCharacteristic_Id customerContactCharacteristic_Id = new CustomerContactCharacteristic_Id(characteristicType.getId(),customerContact2.getId());
		CharacteristicTypeLookup characteristicTypeLookup = characteristicType.getCharacteristicType();
		// New characteristic rows start at version 1.
		int version = 1;
		
		CustomerContactCharacteristic_DTO customerContactCharacteristic_DTO = new CustomerContactCharacteristic_DTO ();
		customerContactCharacteristic_DTO.setId(customerContactCharacteristic_Id);
		customerContactCharacteristic_DTO.setVersion(version);
		
		// The value goes into the field that matches how the characteristic type stores values: ad
		// hoc text, a predefined value code or the first foreign-key value; a null value leaves
		// all three empty.
		if(notNull(string) && characteristicTypeLookup.isAdhocValue()) 
		{
			customerContactCharacteristic_DTO.setAdhocCharacteristicValue(string);
		}
		if(notNull(string) && characteristicTypeLookup.isPredefinedValue())
		{
			customerContactCharacteristic_DTO.setCharacteristicValue(string);
		}
		if(notNull(string) && characteristicTypeLookup.isForeignKeyValue())
		{
			customerContactCharacteristic_DTO.setCharacteristicValueForeignKey1(string);
		}
		
		try {
			// A failure while adding is printed and swallowed, so one bad characteristic does not
			// stop the ones after it.
			customerContact2.getCharacteristics().add(customerContactCharacteristic_DTO, characteristicType.getId());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}

	/**
	 * Turns each characteristic-type soft parameter into a trimmed id; an id is built even if no
	 * such type exists, and createCustomerContactRecord checks the entity before using it.
	 */
	private void validateParameters() {
		
		if(notNull(getAccountCharType()))
		{
			acctCharacteristicType_Id = new CharacteristicType_Id(getAccountCharType().trim());
		}
		
		if(notNull(getCaseCharType()))
		{
			caseCharacteristicType_Id = new CharacteristicType_Id(getCaseCharType().trim());
		}
		
		if(notNull(getCustomerDivisionCharType()))
		{
			divisionCharacteristicType_Id = new CharacteristicType_Id(getCustomerDivisionCharType().trim());
		}
		
		if(notNull(getCustomerSubDivisionCharType()))
		{
			subDivisionCharacteristicType_Id = new CharacteristicType_Id(getCustomerSubDivisionCharType().trim());
		}
		
		if(notNull(getBookNoCharType()))
		{
			bookNoCharacteristicType_Id = new CharacteristicType_Id(getBookNoCharType().trim());
		}
		
		if(notNull(getDnAmountCharType()))
		{
			dnAmountCharacteristicType_Id = new CharacteristicType_Id(getDnAmountCharType().trim());
		}
		if(notNull(getPaybleAmountCharType()))
		{
			payAmountCharacteristicType_Id = new CharacteristicType_Id(getPaybleAmountCharType().trim());
		}
		
		if(notNull(getCompleteDateCharType()))
		{
			compDateCharacteristicType_Id = new CharacteristicType_Id(getCompleteDateCharType().toString().trim());
		}
		
	}
	
}
