/*
 * Reads a comma-separated list of account entries, each holding five '#'-separated fields, and
 * tries to open a case for each account. For each account it finds the main customer and their
 * phone numbers, then the premise through the account's active master service agreement, then an
 * in-service service point. A case business object is built only when all three are found. Any
 * lookup that fails, or a failed case add, creates an error to-do entry and increments count. The
 * methods pass data through instance fields such as accountId, person_Id, premise_Id and
 * phone_Number, so setCreateNewCaseBO depends on the retrieve methods having run first for the
 * same account.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCACCreateCase extends CmCACCreateCase_Gen {

	/* data member declaration, to fetch final account id's */
	DataElement dataElement;
	/**
	 * Raw header value, for example "A1#d#100#30#R,A2#d#50#14#C". It is parsed once per read call.
	 */
	String finalAccountId = null;
	String currentUser = null;
	String accountId = null;
	String accountIdDetail = null;
	String person_Id = null;
	String premise_Id = null;
	ServicePoint_Id servicePoint_Id;
	/**
	 * Rebuilt by retrievePerson_Id for every account as a comma-joined list of phone numbers, then
	 * read by setCreateNewCaseBO.
	 */
	String phone_Number = "";

	/* Data elements for Creating Cases */
	String BUSINESS_OBJECT = "CM-Case";
	/**
	 * Element name repeated once for every characteristic added to the case request.
	 */
	String BUSINESS_OBJECT_LIST = "caseCharacteristic";
	String CASE_TYPE_CD = null;
	/**
	 * charTypeCd1 tags error to-do entries. charTypeCd2 to charTypeCd7 are the characteristic
	 * types written on each new case.
	 */
	String charTypeCd1 = "ERRUIDIS";
	String charTypeCd2 = "CACPHNR";
	String charTypeCd3 = "CACLBDD";
	String charTypeCd4 = "CACDA";
	String charTypeCd5 = "CACDSDD";
	String charTypeCd6 = "CACCC";
	String charTypeCd7 = "NOTPERIO";
	/**
	 * Sent unchanged as the characteristic value for the charTypeCd7 type on every case.
	 */
	String noticePeriodDays = "7";

	String errorAccount = null;
	String date = null;
	String amount = null;
	String days = null;
	String custClass = null;
	/**
	 * Incremented once for each error to-do entry the callers create. It is reported only when it
	 * is above zero.
	 */
	int count = 0;

	/* To do entries */
	ToDoCase toDoCase;
	ToDoCase_Id toDoCase_Id;
	ToDoType toDoType;
	User_Id user_Id;
	Role toDoRole;
	String cmtoDoType;
	/**
	 * Shared message category for every error to-do entry. The message numbers below pick the
	 * message inside it.
	 */
	BigInteger exmessageCatagory = null;

	/* new todo entry messages */
	BigInteger messageNumber = null;
	/**
	 * messageNumberOne is used when no main person is found, Two when there is no service point,
	 * Three when there is no premise, and Four when the case add throws ApplicationError.
	 */
	BigInteger messageNumberOne = null;
	BigInteger messageNumberTwo = null;
	BigInteger messageNumberThree = null;
	BigInteger messageNumberFour = null;

	/* input Field*/
	String inChar_Type_Cd = null;
	String inChar_Value = null;

	/* To find Service Agreement & Service Point */
	ServiceAgreement serviceAgreement;
	ServiceAgreement energyserviceAgreement;
	ServiceAgreement masterserviceAgreement;

	ServicePoint servicePoint;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id methodServicePoint_Id;

	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {

		// A new result element is created for each call, so list output from an earlier call is
		// not carried over.
		dataElement = new DataElement();
		/* fetching the header things from business service */
		finalAccountId = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.FINAL_ACCOUNT_IDS);
		currentUser = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.LOG_USER);
		CASE_TYPE_CD = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.CASE_TYPE_CD);
		// trim() needs the CM_TODOTYPE header to be present.
		cmtoDoType = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.CM_TODOTYPE).trim();
		exmessageCatagory = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.ERR_MESSAGE_CAT_NBR);
		messageNumberOne = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.ERR_MESSAGE_ONE);
		messageNumberTwo = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.ERR_MESSAGE_TWO);
		messageNumberThree = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.ERR_MESSAGE_THREE);
		messageNumberFour = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.ERR_MESSAGE_FOUR);
		inChar_Type_Cd = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.CHAR_TYPE_CD);
		inChar_Value = getInputHeader().get(CmCACCreateCase_Gen.STRUCTURE.HEADER.CHAR_VAL);
		
		/* Item list for the error account count */
		ItemList<DataElement> listErrorAccount = dataElement.newList(CmCACCreateCase_Gen.STRUCTURE.list_ERRORACCOUNTIDLIST.name);
		// The list always has one element. It stays empty unless at least one error entry was
		// created.
		DataElement errorCountDetail = listErrorAccount.newDataElement();
		
		/*spliting the final accountId string */
		if (!StringUtilities.isEmptyOrNull(finalAccountId)) {
			// Example entry: "A1#d#100#30#R". An entry with fewer than five fields is skipped.
			// Trailing empty fields are kept by split, so "A1#d#100#30#" still has five.
			String splitDetailString[] = finalAccountId.split(",");
			// Each comma-separated entry is handled on its own, so a failure on one account does
			// not stop the ones after it.
			for (String splitDet : splitDetailString) {
				accountIdDetail = splitDet.toString();

				/*
				 * spliting the accountId with other details of csv file for each
				 * account
				 */
				String splitaccountId[] = accountIdDetail.split("#", -1);
				// Fields beyond the fifth are ignored. For example, "A1#d#100#30#R#x" still uses
				// only A1, d, 100, 30 and R.
				if (splitaccountId.length < 5) {
					continue;
				}

				/* Resetting the values for each account */
				accountId = null;
				// These values are cleared so that nothing from the previous entry leaks into this
				// account's case.
				date = null;
				amount = null;
				days = null;
				custClass = null;

				/* assigning the value for each account to their respective data elements */
				accountId = splitaccountId[0].toString();
				date = splitaccountId[1].toString();
				amount = splitaccountId[2].toString();
				days = splitaccountId[3].toString();
				custClass = splitaccountId[4].toString();
				
				/* Check for accountId and retrieve ServicePoint_Id */
				if (notNull(accountId) || StringUtilities.notEmptyOrBlank(accountId)) {
					// Each step runs only if the one before it succeeded. Each retrieve method
					// logs its own error to-do entry, so one account produces at most one error
					// entry before the chain stops.
					person_Id = retrievePerson_Id(accountId);
					
					if (notNull(person_Id) || StringUtilities.notEmptyOrBlank(person_Id)) {
						premise_Id = retrievePremise_Id(accountId);
						
						if (notNull(premise_Id) || StringUtilities.notEmptyOrBlank(premise_Id)) {
							// This looks up the service agreement again through getServicePointId,
							// so the query in getServiceAgreementId runs twice for each account
							// that gets this far.
							servicePoint_Id = retrieveServicePoint_Id(accountId);
							
							if (notNull(servicePoint_Id)) {
								
								/* Creating CaseBO*/
								setCreateNewCaseBO();
								
							}
						}
					}
				}
			}
		}
		
		/* setting the count of accounts for which an error to do entry was created */
		
		if(count > 0)
		{
			// The count is written as a decimal string, for example "3" when three error entries
			// were created.
			errorCountDetail.put(CmCACCreateCase_Gen.STRUCTURE.list_ERRORACCOUNTIDLIST.OUTERRORCOUNT,
			String.valueOf(count));
		}

		return dataElement;

	} // read method end

	/* Method to get ServicePoint_Id */
	private ServicePoint_Id retrieveServicePoint_Id(String accountId) {

		/* Check if ServicePoint_Id is null, then false service point selection todo entry is created. */
		Account_Id accSP_Id = new Account_Id(accountId);
		// Returns null when the account has no qualifying service agreement or none of its service
		// points is in service.
		ServicePoint_Id sP_Id = (ServicePoint_Id) getServicePointId(accSP_Id);

		if (isNull(sP_Id)) {
			errorAccount = accountId.toString();
			// This error entry is keyed by the account and uses messageNumberTwo.
			count++;
			/* Creating missing service point Todo entry for the accountId */
			createToDoEntry(errorAccount, messageNumberTwo);
		}
		return sP_Id;
	}

	/* Method To get Person_Id */
	private String retrievePerson_Id(String account_Id) {

		/* Initializing person_Id to null */
		person_Id = null;
		// Both fields are cleared here, so an account without a main customer returns null and
		// contributes no phone numbers.
		phone_Number="";
		/* Check for not null accountId */
		if (notNull(account_Id) || account_Id.equals("?") != true || StringUtilities.notEmptyOrBlank(account_Id) == true) {

			/* Getting PersonId with mainCustomerIndicator.isTrue() */
			Account_Id acc_Id = new Account_Id(account_Id);
			// getEntity() gives null when no account exists for the id, and the person lookup is
			// then skipped.
			if (notNull(acc_Id.getEntity())) {
				AccountPersons accPersons = acc_Id.getEntity().getPersons();
				for (AccountPerson accPer : accPersons) {
					// If more than one person is flagged as main customer, the last one reached
					// sets person_Id, and phones from each of them are appended.
					if (accPer.getIsMainCustomer().isTrue()) {
						person_Id = accPer.fetchIdPerson().getId().getIdValue();
						
						Set perPhoneSet = accPer.fetchIdPerson().getPhones().asSet();
						Iterator i = perPhoneSet.iterator();
						while(i.hasNext())	{
							PersonPhone phoneNo = (PersonPhone)i.next();
							// Only phone types MOB and LANDLINE are kept, compared after trimming
							// and ignoring case. Numbers are joined in the set's iteration order.
							if((phoneNo.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase("MOB"))||(phoneNo.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase("LANDLINE"))){
								phone_Number = phone_Number+(phoneNo.getPhone().toString().trim());
								if(i.hasNext()){
									phone_Number = phone_Number + ",";  
								}
							}
						}
						
					}
				}

			}
			
			/* Check if person_Id is null, then missing person todo entry is created. */
			if (StringUtilities.isBlankOrNull(person_Id) || StringUtilities.isEmptyOrNull(person_Id)) {
				// Uses the accountId field rather than the parameter. The two match because read
				// sets the field before calling this method.
				errorAccount = accountId.toString();

				count++;
				/* Creating Missing Account details Todo entry for accountId with no Name */
				createToDoEntry(errorAccount, messageNumberOne);

			}

		}
		return person_Id;
	}

	/* Method To get Premise_Id */
	private String retrievePremise_Id(String account_Id) {
		// Cleared so that a missing service agreement returns null instead of the previous
		// account's premise.
		premise_Id = null;

		/* getting ServiceAgreement_Id by passing parameter AccountId */
		Account_Id acc_Id = new Account_Id(account_Id);

		ServiceAgreement_Id sa_Id = null;
		sa_Id = getServiceAgreementId(acc_Id);

		/* getting premise_Id by the Id of the Service Agreement_Id */
		if (notNull(sa_Id)) {
			// The premise comes from the master service agreement chosen in getServiceAgreementId.
			premise_Id = sa_Id.getEntity().getPremiseId().getIdValue();
		}

		/* Check if premise_Id is null, then missing premise todo entry is created. */
		if (StringUtilities.isBlankOrNull(premise_Id) || StringUtilities.isEmptyOrNull(premise_Id)) {
			errorAccount = accountId.toString();
			count++;
			// Records a missing-premise error with messageNumberThree.
			createToDoEntry(errorAccount, messageNumberThree);

		}
		return premise_Id;
	}

	/* Method to Create Case BO */
	private void setCreateNewCaseBO() {
		

		try {
			// Business Object/ Service Details
			Document newCaserequest = DocumentHelper.createDocument();
			// The root element name is the business object code, and each child element below maps
			// to a field of that object.
			Element newCaseroot = newCaserequest.addElement(BUSINESS_OBJECT);
			newCaseroot.addElement("caseType")
					.addText(CASE_TYPE_CD);
			newCaseroot.addElement("accountId").addText(accountId.toString());
			newCaseroot.addElement("personId").addText(person_Id.toString());
			newCaseroot.addElement("premiseId").addText(premise_Id.toString());
			newCaseroot.addElement("user").addText(currentUser);

			
			if(StringUtilities.isEmptyOrNull(inChar_Value)){
				// An empty or null input value becomes "NB". Because inChar_Value is a field, the
				// substitute stays in place for every later account in the same call.
				inChar_Value="NB";
				}
			if(StringUtilities.notEmptyOrBlank(inChar_Value))
				{
				Element newCaseChar1 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
				newCaseChar1.addElement("characteristicType").addText(inChar_Type_Cd);
				newCaseChar1.addElement("characteristicValue").addText(inChar_Value);
				}
			
			// The phone characteristic is added only when at least one MOB or LANDLINE number was
			// found.
			if(StringUtilities.notEmptyOrBlank(phone_Number))
			{
			Element newCaseChar2 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
			newCaseChar2.addElement("characteristicType").addText(charTypeCd2);
			newCaseChar2.addElement("adhocCharacteristicValue").addText(phone_Number);
			}
			
			// The date, amount, days and class characteristics are always added. An empty field in
			// the entry, for example "A1##100#30#R", sends empty text.
			Element newCaseChar3 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
			newCaseChar3.addElement("characteristicType").addText(charTypeCd3);
			newCaseChar3.addElement("adhocCharacteristicValue").addText(date);
			
			Element newCaseChar4 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
			newCaseChar4.addElement("characteristicType").addText(charTypeCd4);
			newCaseChar4.addElement("adhocCharacteristicValue").addText(amount);
			
			Element newCaseChar5 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
			newCaseChar5.addElement("characteristicType").addText(charTypeCd5);
			newCaseChar5.addElement("adhocCharacteristicValue").addText(days);
		
			
			Element newCaseChar6 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
			newCaseChar6.addElement("characteristicType").addText(charTypeCd6);
			newCaseChar6.addElement("adhocCharacteristicValue").addText(custClass);
			
			Element newCaseChar7 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
			newCaseChar7.addElement("characteristicType").addText(charTypeCd7);
			// This entry and the input characteristic use characteristicValue, while the others
			// use adhocCharacteristicValue.
			newCaseChar7.addElement("characteristicValue").addText(noticePeriodDays);
     
			
			// Creates the case through the business object layer. Any ApplicationError it raises
			// is caught below.
			BusinessObjectDispatcher.add(newCaserequest);

			
		} catch (ApplicationError e) {
			// A failed add is counted and logged as an error entry with messageNumberFour, and
			// processing then moves on to the next account.
			errorAccount = accountId.toString();
			count++;
			createToDoEntry(errorAccount, messageNumberFour);
		}
	}

	/* Method to create ToDoEntry */
	private void createToDoEntry(String errorAccount, BigInteger messageNumber) {
		ToDoType_Id toDoType_Id = new ToDoType_Id(cmtoDoType.trim());
		if (notNull(toDoType_Id.getEntity())) {
			toDoType = (ToDoType) toDoType_Id.getEntity();
		}
		/* User based on user group */
		Role_Id role_Id = new Role_Id("F1_DFLT");
		// Every error entry is routed to this fixed role code.
		if (notNull(role_Id.getEntity())) {
			toDoRole = role_Id.getEntity();
		}
		/* User_Id based on which user */
		user_Id = new User_Id(currentUser);

		String drillKey = null;
		String sortKey = null;
		ToDoEntry toDoEntry = null;

		if (notNull(toDoType)) {
			// The sort key is the current system date-time as text, so entries sort by when they
			// were created.
			sortKey = getSystemDateTime().toString();

			MessageCategory_Id mdCat = new MessageCategory_Id(exmessageCatagory);

			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			// New entries start in status BEING_WORKED_ON and are assigned to the logged-in user
			// from the header.
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
			toDoEntry_DTO.setAssignedToUserId(user_Id); // Assigning Todo Entry
														// based on user name
			toDoEntry_DTO.setToDoRoleId(toDoRole.getId());// Assigning Todo
															// Entry based on
															// user group
			toDoEntry_DTO.setMessageId(new Message_Id(mdCat, messageNumber));

			try {
				toDoEntry = toDoEntry_DTO.newEntity();
			} catch (Exception e) {

			}
		}

		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
		// The drill key is the trimmed account id, stored at sequence 1.
		drillKey = errorAccount.toString().trim();
		drillKeyDto.setKeyValue(drillKey);
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);

		// Setting the SortKeyValue for the TodoEntry
		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
		sortKeyDto.setKeyValue(sortKey);
		toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);

		// Setting the TransactionHistory for the TodoEntry
		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
		// Adds a CREATED history row for the same user the entry is assigned to.
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		transHistDto.setUserId(user_Id);
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);

		// Creating The ToDoEntryCharacteristic_Id which creates an association
		// btwn TDTypeChar and TDEntryChar
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charTypeCd1);
		// The characteristic uses sequence ten and stores the account id in the first foreign-key
		// value slot.
		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),
				characteristicType_Id, BigInteger.TEN);
		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId((EntityId) toDoEntryCharId);
		toDoEntryCharDto.setCharacteristicValueForeignKey1(errorAccount);
		toDoEntryCharDto.newEntity();

		// Commits the entry together with its drill key, sort key, history and characteristic
		// rows.
		saveChanges();

		
	}

	public ServiceAgreement_Id getServiceAgreementId(Account_Id acct_Id) {

		// Reset first, so the method returns null when no agreement qualifies.
		serviceAgreement_Id = null;
		CharacteristicType_Id energySACharType = new CharacteristicType_Id("SAENNEN");
		CharacteristicType_Id masterSACharType = new CharacteristicType_Id("MASTERSA");

		if (notNull(acct_Id)) {
			/*
			 * Get service agreements by accountId; for a service agreement
			 * with characteristic type = "SAENNEN" & CHAR_VALUE = 'E'
			 * take the ServiceAgreement_Id when CHAR_TYPE_CD =
			 * "MASTERSA" has CHAR_VALUE = Y and the service agreement is active
			 */

			Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
			// The query selects every service agreement of the account, whatever its status.
			query.bindEntity("accountId", (SimpleKeyedBusinessEntity)acct_Id.getEntity());
			Iterator saIterator = query.list().iterator();
			while (saIterator.hasNext()) {
				serviceAgreement = (ServiceAgreement) saIterator.next();
				if (notNull(serviceAgreement)) {
					// Only the first characteristic row of the SAENNEN type is checked for each
					// agreement.
					ListFilter energySACharLF = serviceAgreement.getCharacteristics().createFilter(
							"where this.id.characteristicType = :esa");
					
					energySACharLF.bindEntity("esa", (SimpleKeyedBusinessEntity)energySACharType.getEntity());

					ServiceAgreementCharacteristic enersaCharValue = (ServiceAgreementCharacteristic) energySACharLF
							.firstRow();
					if (notNull(enersaCharValue)) {
						energyserviceAgreement = enersaCharValue.fetchIdServiceAgreement();
						String energySAValue = enersaCharValue.getCharacteristicValue().toString().trim();
						// Only agreements whose SAENNEN value is "E", trimmed and compared
						// ignoring case, go on to the master check.
						if (notNull(energyserviceAgreement)&&energySAValue.equalsIgnoreCase("E")) {
							ListFilter masterSACharLF = serviceAgreement.getCharacteristics().createFilter(
									"where this.id.characteristicType = :msa");
							
							masterSACharLF.bindEntity("msa", (SimpleKeyedBusinessEntity)masterSACharType.getEntity());

							ServiceAgreementCharacteristic mastersaCharValue = (ServiceAgreementCharacteristic) masterSACharLF
									.firstRow();
							if (notNull(mastersaCharValue)) {
								masterserviceAgreement = mastersaCharValue.fetchIdServiceAgreement();
								String masterSAValue = mastersaCharValue.getCharacteristicValue().toString().trim();
								// For example, an active SA1 with SAENNEN=E and MASTERSA=Y is
								// chosen, while SA2 with MASTERSA=N is skipped. If several
								// agreements qualify, the last one in query order wins.
								if (notNull(masterserviceAgreement)&&masterSAValue.equalsIgnoreCase("Y")&&(masterserviceAgreement.getStatus().isActive())) {
									serviceAgreement_Id = masterserviceAgreement.getId();
							        }
							}

						}
					}
				}

			}

		}
		return serviceAgreement_Id;
	}

	public ServicePoint_Id getServicePointId(Account_Id acct_IdSP) {

		// Cleared so the method returns null when no agreement or no in-service point is found.
		methodServicePoint_Id = null;
		
		ServiceAgreement_Id serviceAgreeId = getServiceAgreementId(acct_IdSP);

		if (notNull(serviceAgreeId)) {

			/* pick up the service point that is in service */
			java.util.Set servicePoints = serviceAgreeId.getEntity().getServicePoints().asSet();
			Iterator i = servicePoints.iterator();
			while (i.hasNext()) {
				sasp = (ServiceAgreementServicePoint) i.next();

				    // Each in-service point overwrites the previous one, so the last one in the
				    // set's iteration order is returned.
				    if (sasp.getServicePoint().getServicePointStatus().isInService()) {
					servicePoint = sasp.getServicePoint();
					methodServicePoint_Id = servicePoint.getId();
				}
							
			}

		}
		return methodServicePoint_Id;
	}
} // End of class
