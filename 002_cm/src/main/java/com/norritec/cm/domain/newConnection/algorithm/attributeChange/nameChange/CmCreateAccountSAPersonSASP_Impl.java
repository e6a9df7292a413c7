/*
 * Moves a customer from the case's existing person and account onto a newly created person and
 * account when the case enters a status. invoke reads the case characteristics and checks the
 * required ones. It then builds the new person (name, phones, identifiers, copied
 * characteristics), then the new account with its main account-person link and copied
 * characteristics. Next come seven supporting service agreements, each typed after one found on
 * the old account, and a new master service agreement tied to the old master's service point and
 * relationship. It ends by copying contract terms, characteristics and rate history from old
 * service agreements onto same-typed new ones, and by flagging the new master. setCase must run
 * before invoke, because invoke and several helpers read the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.api.lookup.BillFormatLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.billRouteType.entity.BillRouteType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCreateAccountSAPersonSASP_Impl extends CmCreateAccountSAPersonSASP_Gen implements EnterStatusAlgorithmSpot{

	/**
	 * Used only by setPreAuditChar, which logs one info line when it starts.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmCreateAccountSAPersonSASP_Impl.class);
	/**
	 * Holds the case passed to setCase; invoke, setPersonChar and setCaseChar all read it, so it
	 * must be set before invoke runs or the first dereference fails with a NullPointerException.
	 */
	ToDoCase toDoCase = null;
	
	public CmCreateAccountSAPersonSASP_Impl() {
		super();
	}

	/**
	 * This and the next two status accessors return null, so the algorithm supplies no next
	 * status, transition condition or auto-transition flag of its own.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;
		
	}

	/**
	 * The original status is ignored; nothing in invoke depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	/**
	 * Runs the whole transfer in one pass. Later steps depend on ids produced by earlier newEntity
	 * calls, so the order of the blocks below matters: the person before its name, phones, ids and
	 * account link, and the account before its characteristics, service agreements and meter read
	 * sequence.
	 */
	@Override
	public void invoke() {
		// The case characteristics are read into locals first; every later step uses these trimmed
		// values rather than the characteristics themselves.
		Set set = toDoCase.getCharacteristics().asSet();
		Iterator iterator = set.iterator();
		String appName = null;
		String faxNumber = null;
		String landLine = null;
		String mobileNumber = null;
		String knumber = null;
		String LegacyService = null;
		String fatherName = null;
		String idType = null;
		String idNum = null;

		while (iterator.hasNext()) {

			CaseCharacteristic caseChar = (CaseCharacteristic) iterator.next();
			// Each characteristic is matched against the configured types in this else-if chain
			// and sets at most one local. If the case holds two rows of the same type, the one
			// visited later in set iteration overwrites the earlier one.
			if (caseChar.fetchIdCharacteristicType().getId().equals(getAppName().getId())) {

				appName = caseChar.getAdhocCharacteristicValue().trim();
			}else if(caseChar.fetchIdCharacteristicType().getId().equals(getFaxNumber().getId())){
				faxNumber =caseChar.getAdhocCharacteristicValue().trim();
			}
			else if(caseChar.fetchIdCharacteristicType().getId().equals(getLandLine().getId())){
				landLine =caseChar.getAdhocCharacteristicValue().trim();
			}
			else if(caseChar.fetchIdCharacteristicType().getId().equals(getMobileNumber().getId())){
				mobileNumber = caseChar.getAdhocCharacteristicValue().trim();
			}
			else if(caseChar.fetchIdCharacteristicType().getId().equals(getIdType().getId())){
				// The id type is read from the predefined value rather than the ad hoc value,
				// because it is used as an IdType_Id code when the person id is built.
				idType = caseChar.getCharacteristicValue().trim();
			}
			else if(caseChar.fetchIdCharacteristicType().getId().equals(getIdNum().getId())){
				idNum = caseChar.getAdhocCharacteristicValue().trim();
			}else if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("FATHERNM")){
				fatherName = caseChar.getAdhocCharacteristicValue().trim();
			}
		}
		// Name, id type, id number and father's name are required and each missing one adds its
		// own error; fax, landline and mobile numbers are optional and are simply skipped when
		// absent.
		if(isNull(appName))
			addError(MessageRepository.requiredValues("App Name"));
		
		if(isNull(idType))
			addError(MessageRepository.requiredValues("Id Type"));
		if(isNull(idNum))
			addError(MessageRepository.requiredValues("Id Number"));
		if(isNull(fatherName))
			addError(MessageRepository.requiredValues("Father Name"));
		// Scans the case person's identifiers for the KNO and SERVCENO types so they can be
		// carried onto the new person; if a type appears more than once, the last one visited
		// wins.
		for(PersonId perId : toDoCase.fetchPerson().getIds()){
			if(perId.fetchIdIdType().getId().getIdValue().trim().equalsIgnoreCase("KNO"))
				knumber = perId.getPersonIdNumber().trim();
			if(perId.fetchIdIdType().getId().getIdValue().trim().equalsIgnoreCase("SERVCENO"))
				LegacyService = perId.getPersonIdNumber().trim();
				
		}
				
		// Only three plain fields are copied from the old person; the name, phones, identifiers
		// and characteristics are created as separate rows below.
		Person oldPerson = toDoCase.getPersonId().getEntity();
		Person_DTO per_DTO = new Person_DTO();
		per_DTO.setPersonOrBusiness(oldPerson.getPersonOrBusiness());
		per_DTO.setLifeSupportSensitiveLoad(oldPerson.getLifeSupportSensitiveLoad());
		per_DTO.setLanguageId(oldPerson.getLanguage().getId());
		// The new person has to exist before setPersonChar, because the copied characteristics are
		// keyed by the new person's id.
		per_DTO.newEntity();
		setPersonChar(per_DTO.getEntity().getId());
		
		// The new person gets a single name at sequence 1, marked primary and taken from the
		// case's app name.
		PersonName_Id personName_Id = new PersonName_Id(per_DTO.getId(),new BigInteger("1"));
		PersonName_DTO perName_DTO = new PersonName_DTO();
		perName_DTO.setId(personName_Id);
		perName_DTO.setEntityName(appName);
		perName_DTO.setIsPrimaryName(Bool.TRUE);
		perName_DTO.setNameType(NameTypeLookup.constants.PRIMARY);
		perName_DTO.newEntity();
		
		PersonPhone_Id perPhone_Id = null;
		PersonPhone_DTO perPhone_DTO = null;
		// Phone sequences are fixed by kind: fax 1, landline 2, mobile 3, whichever are present.
		// For example, a case with only a mobile number yields one phone row with sequence 3.
		// Empty strings are skipped by the length check.
		if(!isNull(faxNumber) && faxNumber.length() > 0){
			perPhone_Id = new PersonPhone_Id(per_DTO.getId(), new BigInteger("1"));
			perPhone_DTO= new PersonPhone_DTO();
			perPhone_DTO.setId(perPhone_Id);
			perPhone_DTO.setPhoneTypeId(new PhoneType_Id("FAX"));
			perPhone_DTO.setPhone(faxNumber);
			perPhone_DTO.newEntity();
		}
		
		if(!isNull(landLine) && landLine.length() > 0){
			perPhone_Id = new PersonPhone_Id(per_DTO.getId(), new BigInteger("2"));
			perPhone_DTO= new PersonPhone_DTO();
			perPhone_DTO.setId(perPhone_Id);
			perPhone_DTO.setPhoneTypeId(new PhoneType_Id("LANDLINE"));
			perPhone_DTO.setPhone(landLine);
			perPhone_DTO.newEntity();
		}
		
		if(!isNull(mobileNumber) && mobileNumber.length() > 0){
			perPhone_Id = new PersonPhone_Id(per_DTO.getId(), new BigInteger("3"));
			perPhone_DTO= new PersonPhone_DTO();
			perPhone_DTO.setId(perPhone_Id);
			perPhone_DTO.setPhoneTypeId(new PhoneType_Id("MOB"));
			perPhone_DTO.setPhone(mobileNumber);
			perPhone_DTO.newEntity();
		}		
		
		PersonId_Id perId_Id = null;
		PersonId_DTO perId_DTO = null;
		// The identifier from the case is marked primary. When the old person also had a KNO, that
		// row below is marked primary as well. A SERVCENO row is marked primary only when no KNO
		// was found.
		if(!isNull(idType)&& !isNull(idNum)){
			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id(idType));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(idNum);
			perId_DTO.setIsPrimaryId(Bool.TRUE);
			perId_DTO.newEntity();
		}
		
		if(!isNull(knumber) && knumber.length() > 0){
			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("KNO"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(knumber);
			perId_DTO.setIsPrimaryId(Bool.TRUE);
			perId_DTO.newEntity();
		}
		
		if(!isNull(LegacyService) && LegacyService.length() > 0){
			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("SERVCENO"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(LegacyService);
			if(isNull(knumber))
				perId_DTO.setIsPrimaryId(Bool.TRUE);
			perId_DTO.newEntity();	
		}
		
		// The father's name is stored as a person characteristic dated with the system date.
		// setPersonChar skips FATHERNM, so the old person's value is not copied alongside this
		// one.
		if(!isNull(fatherName) && fatherName.length() > 0){
			PersonCharacteristic_Id personCharacteristic_Id =
					new PersonCharacteristic_Id(per_DTO.getId(), getFatherName().getId(), getSystemDateTime().getDate());
			
			PersonCharacteristic_DTO personCharacteristic_DTO = new PersonCharacteristic_DTO();
			personCharacteristic_DTO.setId(personCharacteristic_Id);
			personCharacteristic_DTO.setAdhocCharacteristicValue(fatherName);
			personCharacteristic_DTO.newEntity();
		}	
		
		
		// The new account takes its currency, customer class, access group, division and
		// collection class from the old account. Its setup date is the process date and its
		// mailing premise is the case premise.
		Account newAcct=null;
		Account oldAcct = toDoCase.getAccountId().getEntity();
		Account_DTO account_DTO = new Account_DTO();
		account_DTO.setSetUpDate(getProcessDateTime().getDate());
		account_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		account_DTO.setCustomerClassId(oldAcct.getCustomerClass().getId());
		account_DTO.setAccessGroupId(oldAcct.getAccessGroup().getId());
		account_DTO.setMailingPremiseId(toDoCase.getPremiseId());
		account_DTO.setDivisionId(oldAcct.getDivisionId());
		account_DTO.setCollectionClassId(oldAcct.getCollectionClassId());
		account_DTO.setShouldProtectBillCycle(Bool.TRUE);
		newAcct = account_DTO.newEntity();	
		
		// Records the old account id as the foreign-key value of an OLDACTOC characteristic on the
		// new account, dated with the system date. The copy loop below skips OLDACTOC and UPDDTTM,
		// so the old account's own rows of those types are not carried over.
		if(notNull(newAcct)){
			AccountCharacteristic_DTO accountCharacteristic_DTO = new AccountCharacteristic_DTO();
			AccountCharacteristic_Id characteristic_Id = new AccountCharacteristic_Id(new CharacteristicType_Id("OLDACTOC").getEntity(), newAcct,getSystemDateTime().getDate());
			accountCharacteristic_DTO.setId(characteristic_Id);
			accountCharacteristic_DTO.setCharacteristicValueForeignKey1(toDoCase.getAccountId().getIdValue());
			accountCharacteristic_DTO.newEntity();
		}
		
		// Links the new person to the new account as the main, financially responsible customer,
		// with one detailed postal bill copy addressed from the account's mailing premise, which
		// is the case premise set above.
		AccountPerson_Id accountPerson_Id = new AccountPerson_Id(per_DTO.getId(), account_DTO.getId());
		AccountPerson_DTO accountPerson_DTO = new AccountPerson_DTO();
		accountPerson_DTO.setId(accountPerson_Id);
		accountPerson_DTO.setAccountRelationshipTypeId(new AccountRelationshipType_Id("MAIN"));
		accountPerson_DTO.setIsMainCustomer(Bool.TRUE);
		accountPerson_DTO.setIsFinanciallyResponsible(Bool.TRUE);
		accountPerson_DTO.setShouldReceiveCopyOfBill(Bool.TRUE);
		accountPerson_DTO.setReceivesNotification(Bool.TRUE);
		accountPerson_DTO.setBillRouteTypeId(new BillRouteType_Id("POSTAL"));
		accountPerson_DTO.setNumberOfBillCopies(new BigInteger("1"));
		accountPerson_DTO.setBillFormat(BillFormatLookup.constants.DETAILED);
		accountPerson_DTO.setBillAddressSource(BillingAddressSourceLookup.constants.MAILING_PREMISE_ON_ACCOUNT);
		accountPerson_DTO.newEntity();
		
		AccountCharacteristic acctChar = null;
		Set acctCharSet = oldAcct.getCharacteristics().asSet();
		
		// The comparator decides which dated row of each characteristic type comes first, and so
		// which row survives the filter below.
		List<AccountCharacteristic> listCharData = new ArrayList<AccountCharacteristic>(acctCharSet);
	    Collections.sort(listCharData, new AccountCharSorting());
	   
	    // keep only the first characteristic of each type after sorting
	    Set setOuter = new HashSet();
	    List listInner = new ArrayList();
	    for (AccountCharacteristic actChar : listCharData) {    	
	      // Set.add returns false for a type already seen, so only the first row of each type in
	      // sorted order reaches listInner.
	      if (setOuter.add(actChar.fetchIdCharacteristicType())) { 
	    	  listInner.add(actChar);
	      }
	    }

		Iterator acctCharItr = listInner.iterator();
		CharacteristicType_Id charType_Id = null;
		String charValue = null;
		AccountCharacteristic_Id acctChar_Id = null;
		AccountCharacteristic_DTO accountChar_DTO = null;
		while (acctCharItr.hasNext()) {
			acctChar = (AccountCharacteristic) acctCharItr.next();
			charType_Id = acctChar.fetchIdCharacteristicType().getId();
			if(charType_Id.getIdValue().trim().equalsIgnoreCase("UPDDTTM") || charType_Id.getIdValue().trim().equalsIgnoreCase("OLDACTOC"))
			      continue;
			charValue = acctChar.getAdhocCharacteristicValue().trim();
			// Every copied row is keyed by the new account id and the process date, whatever date
			// the source row had.
			acctChar_Id = new AccountCharacteristic_Id(charType_Id,account_DTO.getId(),getProcessDateTime().getDate());
			
			// The value falls back from ad hoc to predefined to foreign key 1, and the first
			// non-empty one is written in the matching field. For example, an empty ad hoc value
			// with predefined value A gives a row with characteristic value A. A row with all
			// three empty is not copied.
			if (isNull(charValue) || charValue.length() == 0) {
				charValue = acctChar.getCharacteristicValue().trim();
				if (isNull(charValue) || charValue.length() == 0) {
					charValue = acctChar.getCharacteristicValueForeignKey1().trim();
					if (!isNull(charValue) && charValue.length() != 0) {
						accountChar_DTO = new AccountCharacteristic_DTO();
						accountChar_DTO.setId(acctChar_Id);
						accountChar_DTO.setCharacteristicValueForeignKey1(charValue);
						accountChar_DTO.newEntity();
					}
				} else {
					accountChar_DTO = new AccountCharacteristic_DTO();
					accountChar_DTO.setId(acctChar_Id);
					accountChar_DTO.setCharacteristicValue(charValue);
					accountChar_DTO.newEntity();
				}
			} else {
				accountChar_DTO = new AccountCharacteristic_DTO();
				accountChar_DTO.setId(acctChar_Id);
				accountChar_DTO.setAdhocCharacteristicValue(charValue);
				accountChar_DTO.newEntity();
			}
		}
		
		
		// Runs after the account characteristics are copied, so a PREAUDIT value copied from the
		// old account is the one that setPreAuditChar sees and overwrites with N.
		setPreAuditChar(newAcct.getId());
		
		CmCommonBusinessComp_Impl commomBusinessComp = null;
		commomBusinessComp =new CmCommonBusinessComp_Impl();
		new CmPostCaseCharToEntityCharBusinessComp_Impl();
		// Each of the seven supporting service agreements is looked up on the old account by its
		// configured type code; a missing one adds its own error naming what is absent.
		ServiceAgreement_Id securityDepostEnergySA =commomBusinessComp.getServiceAgreementId(getServiceAgreementTypeACDE().trim(),oldAcct.getId());
		if(isNull(securityDepostEnergySA))
			addError(MessageRepository.requiredValues(" Advance Consumption Deposit SA Energy"));
		
		ServiceAgreement_Id securityDepostNonEnergySA =commomBusinessComp.getServiceAgreementId(getServiceAgreementTypeACDNE().trim(),oldAcct.getId());
		if(isNull(securityDepostNonEnergySA))
			addError(MessageRepository.requiredValues(" Advance Consumption Deposit SA Non Energy"));
			
		ServiceAgreement_Id saTypeEST_E =commomBusinessComp.getServiceAgreementId(getServiceAgreementTypeESTE().trim(),oldAcct.getId());
		if(isNull(saTypeEST_E))
			addError(MessageRepository.requiredValues(" Eatablishment SA Energy"));
		
		ServiceAgreement_Id saTypeEST_NE =commomBusinessComp.getServiceAgreementId(getServiceAgreementTypeESTNE().trim(),oldAcct.getId());
		if(isNull(saTypeEST_NE))
			addError(MessageRepository.requiredValues(" Eatablishment SA Non Energy"));
		
		ServiceAgreement_Id saTypeLPSC_NE =commomBusinessComp.getServiceAgreementId(getServiceAgreementTypeLPSCNE().trim(),oldAcct.getId());
		if(isNull(saTypeLPSC_NE))
			addError(MessageRepository.requiredValues(" LPSC Non Energy SA"));
		
		ServiceAgreement_Id saTypeMTSE =commomBusinessComp.getServiceAgreementId(getServiceAgreementTypeMTSE().trim(),oldAcct.getId());
		if(isNull(saTypeMTSE))
			addError(MessageRepository.requiredValues(" Meter Security Energy SA"));
		
		ServiceAgreement_Id saTypeMTSNE =commomBusinessComp.getServiceAgreementId(getServiceAgreementTypeMTSNE().trim(),oldAcct.getId());
		if(isNull(saTypeMTSNE))
			addError(MessageRepository.requiredValues(" Meter Security Non Energy SA"));
		
		// The old master service agreement is chosen by getLatestActiveMasterSA; its type, service
		// point and relationship are reused for the new master below.
		ServiceAgreement_Id oldMasterSA = getLatestActiveMasterSA(oldAcct.getId());	
		if(isNull(oldMasterSA))
			addError(MessageRepository.requiredValues(" Master SA"));
		
		// The two deposit and two meter security service agreements are created active with 0.01
		// to bill, while the two one-time and the surcharge agreements are created stopped. Each
		// copies the characteristics of the old agreement it was typed after.
		craeteSecurityDepSA(securityDepostEnergySA,account_DTO,oldAcct);
		craeteSecurityDepSA(securityDepostNonEnergySA,account_DTO,oldAcct);
		craeteOneTimeSA(saTypeEST_E,account_DTO,oldAcct,"E");
		craeteOneTimeSA(saTypeEST_NE,account_DTO,oldAcct,"NE");
		craeteLatePaySurchargeSA(saTypeLPSC_NE,account_DTO,oldAcct);		
		createMaterSecuritySA(saTypeMTSE,account_DTO,oldAcct);
		createMaterSecuritySA(saTypeMTSNE,account_DTO,oldAcct);
		
		
		//Master SA - Begin		
		Set saspSet = oldMasterSA.getEntity().getServicePoints().asSet();
		Iterator saspIterator = saspSet.iterator();
		ServiceAgreementServicePoint sasp = null;
		ServicePoint servicePoint = null;
		String spType = null;
		
		while(saspIterator.hasNext()){
			sasp = (ServiceAgreementServicePoint) saspIterator.next();
			servicePoint = sasp.getServicePoint();
			spType =servicePoint.getId().getEntity().getSpType().getId().getIdValue();
			
		}
		
		CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar =null;
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		
		// The new master is built on the new account and case premise with the old master's
		// service agreement type, then created and linked to the chosen service point by the
		// business component.
		ServiceAgreement_DTO serviceAgreement_DTO =postDataToEntityChar.createServiceAgreementDTO(oldMasterSA.getEntity().getServiceAgreementType().getId().getSaType(),newAcct.getId(),toDoCase.getPremiseId());		 
		ServiceAgreement newMasterSA = postDataToEntityChar.serviceAgreementCreation(serviceAgreement_DTO,servicePoint);
		
		
		// The first relationship row found for the old master supplies the relationship type and
		// service provider. Both are reused for the new master's relationship, from which a sub
		// service agreement is then created.
		ServiceAgreementRelationship saRel = getServiceRelationType(oldMasterSA);
		if(isNull(saRel))
			addError(MessageRepository.requiredValues(" SA Relationship of Master SA"));
		
		ServiceAgreementRelationship saRelationship =postDataToEntityChar.createSARelationship(newMasterSA, saRel.getSaRelationshipType(), saRel.getServiceProviderId().getEntity());		
		postDataToEntityChar.createSubServiceAgreement(saRelationship);
		
		// Stores the new account id on the case so the case points at the account this algorithm
		// created.
		setCaseChar(oldMasterSA.getEntity(),newMasterSA,account_DTO);
		
		
		//Set Meter Read Sequence 

		if(isNull(oldAcct.getBillCycleId()))
			addError(MessageRepository.requiredValues(" Bill Cycle of Old Account"));
		// Copies the meter read sequence, under the getMeterReadSeq type, from the old account's
		// bill cycle to the new account.
		commomBusinessComp.setMeterReadSequence(oldAcct.getBillCycleId(),newAcct.getId(),getMeterReadSeq());
		
		
		//Sub SA - Rest SAs
		setSubSACharValues(oldAcct.getId(),newAcct.getId());
		// Marks the new master with value Y under the getCotChar type, dated on the process date.
		// setServiceAgreementChar skips that type, so no copied row competes with this one.
		ServiceAgreementCharacteristic_Id saChar_Id = new ServiceAgreementCharacteristic_Id(newMasterSA, getCotChar(), getProcessDateTime().getDate());
		ServiceAgreementCharacteristic_DTO saChar_DTO = new ServiceAgreementCharacteristic_DTO();
		saChar_DTO.setId(saChar_Id);		
		saChar_DTO.setCharacteristicValue("Y");
		saChar_DTO.newEntity();
		
	}
	
	/**
	 * Creates a stopped service agreement on the new account with the source agreement's type, the
	 * old account's currency and mailing premise, and the process date as start. It then copies
	 * the source agreement's characteristics onto it.
	 */
	private void craeteOneTimeSA(ServiceAgreement_Id saTypeId, Account_DTO account_DTO, Account oldAcct,String energyFlag) {
		ServiceAgreement_DTO saOneTime_DTO = new ServiceAgreement_DTO();
		saOneTime_DTO.setAccountId(account_DTO.getId());
		saOneTime_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		saOneTime_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		saOneTime_DTO.setServiceAgreementTypeId(saTypeId.getEntity().getServiceAgreementType().getId());
		saOneTime_DTO.setStartDate(getProcessDateTime().getDate());
		saOneTime_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		saOneTime_DTO.setPremiseId(oldAcct.getMailingPremiseId());
		saOneTime_DTO.newEntity();
		
		setServiceAgreementChar(saTypeId.getEntity(),saOneTime_DTO.getEntity());
	
	}
	
	/**
	 * Creates an active service agreement with 0.01 to bill and no premise, typed after the given
	 * old agreement, then copies that agreement's characteristics.
	 */
	private void craeteSecurityDepSA(ServiceAgreement_Id saTypeId,Account_DTO account_DTO, Account oldAcct) {
		ServiceAgreement_DTO saSecDeposit_DTO = new ServiceAgreement_DTO();
		saSecDeposit_DTO.setAccountId(account_DTO.getId());
		saSecDeposit_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		saSecDeposit_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		saSecDeposit_DTO.setServiceAgreementTypeId(saTypeId.getEntity().getServiceAgreementType().getId());
		saSecDeposit_DTO.setStartDate(getProcessDateTime().getDate());
		saSecDeposit_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saSecDeposit_DTO.setTotalAmountToBill(new Money("0.01"));
		saSecDeposit_DTO.newEntity();		
		
		setServiceAgreementChar(saTypeId.getEntity(),saSecDeposit_DTO.getEntity());
		
	}
	
	/**
	 * Same as craeteOneTimeSA except that no premise is set.
	 */
	private void craeteLatePaySurchargeSA(ServiceAgreement_Id saTypeId,Account_DTO account_DTO, Account oldAcct) {
		ServiceAgreement_DTO saLPSC_DTO = new ServiceAgreement_DTO();
		saLPSC_DTO.setAccountId(account_DTO.getId());
		saLPSC_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		saLPSC_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		saLPSC_DTO.setServiceAgreementTypeId(saTypeId.getEntity().getServiceAgreementType().getId());
		saLPSC_DTO.setStartDate(getProcessDateTime().getDate());
		saLPSC_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		saLPSC_DTO.newEntity();
		
		setServiceAgreementChar(saTypeId.getEntity(),saLPSC_DTO.getEntity());
	}

	/**
	 * Built with the same settings as craeteSecurityDepSA: active, 0.01 to bill, no premise,
	 * characteristics copied from the old agreement.
	 */
	private void createMaterSecuritySA(ServiceAgreement_Id saTypeId,Account_DTO account_DTO, Account oldAcct) {
		ServiceAgreement_DTO saMaterSec_DTO = new ServiceAgreement_DTO();
		saMaterSec_DTO.setAccountId(account_DTO.getId());
		saMaterSec_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		saMaterSec_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		saMaterSec_DTO.setServiceAgreementTypeId(saTypeId.getEntity().getServiceAgreementType().getId());
		saMaterSec_DTO.setStartDate(getProcessDateTime().getDate());
		saMaterSec_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saMaterSec_DTO.setTotalAmountToBill(new Money("0.01"));
		saMaterSec_DTO.newEntity();
		
		setServiceAgreementChar(saTypeId.getEntity(),saMaterSec_DTO.getEntity());
	}
	
	/**
	 * Returns the first relationship row of the given service agreement, or null when it has none.
	 */
	private ServiceAgreementRelationship getServiceRelationType(ServiceAgreement_Id saId){
		ServiceAgreementRelationship saRel = null;
		Query<ServiceAgreementRelationship> queryRelType = createQuery(" from ServiceAgreementRelationship sar where sar.serviceAgreement=:saId ");
		queryRelType.bindId("saId", saId);
		if(!isNull(queryRelType.firstRow())){
			saRel =  queryRelType.firstRow();
		}
		return saRel;
	}
	
	/**
	 * Existing rate histories on the target SA are deleted first, so the copy of the source's
	 * history in effect on the process date (else its earliest) replaces whatever the SA got at
	 * creation. The copy starts on the process date.
	 */
	private void setRateHistory(ServiceAgreement oldMasterSA,ServiceAgreement newMasterSA){
		Query<ServiceAgreementContractTerm> saContQuery = createQuery(" from ServiceAgreementRateScheduleHistory rh where rh.id.serviceAgreement=:saId ");
		saContQuery.bindId("saId", newMasterSA.getId());
		saContQuery.delete();
		
		Set rsHistoriesSet = oldMasterSA.getRateScheduleHistories().asSet();
		Iterator rsHistoriesIterator = rsHistoriesSet.iterator();		
		ServiceAgreementRateScheduleHistory saRsHistory = null;
		RateSchedule rateSchedule = null;
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = null;
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = null;
		ServiceAgreementRateScheduleHistory chosenHistory = null;
		while(rsHistoriesIterator.hasNext()){
			saRsHistory =  (ServiceAgreementRateScheduleHistory) rsHistoriesIterator.next();
			// Keeps the latest effective date not after the process date, or the earliest date if
			// every history is later. Traced with histories dated Jun, Jan, Mar and a process date
			// in Apr: Jun is taken first; Jan replaces it because Jun is after Apr; Mar replaces
			// Jan because it is later and not after Apr. Mar's rate schedule is copied.
			if(chosenHistory == null || (saRsHistory.getId().getEffectiveDate().isAfter(chosenHistory.getId().getEffectiveDate())
					? !saRsHistory.getId().getEffectiveDate().isAfter(getProcessDateTime().getDate())
					: chosenHistory.getId().getEffectiveDate().isAfter(getProcessDateTime().getDate())))
				chosenHistory = saRsHistory;
		}
		// With no histories on the old agreement, nothing is written, and the new agreement is
		// left without any because the delete above already ran.
		if(chosenHistory != null){
			rateSchedule = chosenHistory.getRateSchedule();
			
			saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(newMasterSA, getProcessDateTime().getDate());
			saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
			saRsHistory_DTO.setId(saRsHistory_Id);
			saRsHistory_DTO.setRateScheduleId(rateSchedule.getId());
			saRsHistory_DTO.newEntity();
		}
	}
	
	/**
	 * Copies one characteristic per type from the old agreement to the new one, dated on the
	 * process date, skipping the getCotChar type. It uses the same ad hoc, predefined, foreign key
	 * 1 fallback as the account copy.
	 */
	private void setServiceAgreementChar(ServiceAgreement oldMasterSA, ServiceAgreement newMasterSA) {
		CharacteristicType_Id charType_Id = null;
		String charValue = null;
    
		Set oldSaCharSet = oldMasterSA.getCharacteristics().asSet();
		List<ServiceAgreementCharacteristic> listCharData = new ArrayList<ServiceAgreementCharacteristic>(oldSaCharSet);
	    // As with accounts, the comparator's order decides which dated row of each type the filter
	    // below keeps.
	    Collections.sort(listCharData, new ServiceAgreemCharSorting());
	   
	    Set setOuter = new HashSet();
	    List listInner = new ArrayList();
	    for (ServiceAgreementCharacteristic actChar : listCharData) {    	
	      if (setOuter.add(actChar.fetchIdCharacteristicType())) { 
	    	  listInner.add(actChar);
	      }
	    }
		
		Iterator oldSaCharItr = listInner.iterator();
		ServiceAgreementCharacteristic saChar = null;
		ServiceAgreementCharacteristic_DTO saChar_DTO = null;
		ServiceAgreementCharacteristic_Id saChar_Id = null;
		while (oldSaCharItr.hasNext()) {
			saChar = (ServiceAgreementCharacteristic) oldSaCharItr.next();
			charType_Id = saChar.fetchIdCharacteristicType().getId();
			// Skipped so the flag written on the new master at the end of invoke is the only row
			// of this type there.
			if(charType_Id.getIdValue().trim().equalsIgnoreCase(getCotChar().getId().getIdValue().trim()))
			      continue;
			saChar_Id = new ServiceAgreementCharacteristic_Id(newMasterSA,charType_Id.getEntity(),getProcessDateTime().getDate());
			charValue = saChar.getAdhocCharacteristicValue().trim();
			
			
			if(isNull(charValue) || charValue.length() == 0){
				charValue = saChar.getCharacteristicValue().trim();
				if(isNull(charValue) || charValue.length() == 0){
					charValue = saChar.getCharacteristicValueForeignKey1().trim();
					if(isNull(charValue) || charValue.length() == 0){
						continue;
					}else{
						saChar_DTO = new ServiceAgreementCharacteristic_DTO();
						saChar_DTO.setId(saChar_Id);
						saChar_DTO.setCharacteristicValueForeignKey1(charValue);
						saChar_DTO.newEntity();
					}
				}
				else{
					saChar_DTO = new ServiceAgreementCharacteristic_DTO();
					saChar_DTO.setId(saChar_Id);
					saChar_DTO.setCharacteristicValue(charValue);
					saChar_DTO.newEntity();
				}
			}else{
				saChar_DTO = new ServiceAgreementCharacteristic_DTO();
				saChar_DTO.setId(saChar_Id);
				saChar_DTO.setAdhocCharacteristicValue(charValue);
				saChar_DTO.newEntity();
			}
		}
		
	}
	
	/**
	 * Writes the new account id, trimmed, as the foreign-key value of the getNewAccountChar
	 * characteristic at sequence 1 on the case.
	 */
	private void setCaseChar(ServiceAgreement oldMasterSA, ServiceAgreement newMasterSA, Account_DTO account_DTO) {
		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(getNewAccountChar().getId(),toDoCase.getId(),new BigInteger("1"));
		CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
		caseChar_DTO.setId(caseChar_id);
		caseChar_DTO.setCharacteristicValueForeignKey1(account_DTO.getId().getIdValue().trim());
		caseChar_DTO.newEntity();	    
	}
	
	/**
	 * Walks the old account's service agreements in start-date order with direction -1 and returns
	 * the first one whose service type is E and whose agreement type has the getMasterSA
	 * characteristic set to Y. It returns null when none matches. The agreement's status does not
	 * affect which one is returned.
	 */
	private ServiceAgreement_Id getLatestActiveMasterSA(Account_Id oldAccountId) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType =null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", oldAccountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);
		if (saQuery.listSize() > 0L) {
			List<QueryResultRow> rows = saQuery.list();
			for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
				QueryResultRow row = (QueryResultRow) iterator.next();
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType= saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				
				if(serviceType.equalsIgnoreCase("E")){
					if(isValidSAType(saId,getMasterSA())){
						eligibleSAId = saId;
						if(eligibleSAId.getEntity().getStatus().isActive())
							count++;
						break;
				   }
				}
			}
		}    
		return eligibleSAId;
	}
	
	/**
	 * Returns true as soon as the agreement type has a characteristic of the given type whose
	 * predefined value is Y; both comparisons ignore case and surrounding spaces. Otherwise it
	 * returns false.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType){
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		while(saTypeCharItr.hasNext()){
			saTypeChar = saTypeCharItr.next();
			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())){
				if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Replaces the new agreement's contract terms. Everything on it is deleted first, then
	 * qualifying terms from the old agreement are re-created, dated on the process date, with an
	 * empty string in the key.
	 */
	private void setSAContractValues(ServiceAgreement oldMasterSA, ServiceAgreement newMasterSA) {
		Query<ServiceAgreementContractTerm> saContQuery = createQuery(" from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId ");
		saContQuery.bindId("saId", newMasterSA.getId());
		saContQuery.delete();

		Set oldSaContTermSet = oldMasterSA.getContractTerms().asSet();
		Iterator oldSaContTermItr = oldSaContTermSet.iterator();
		ServiceAgreementContractTerm serviceAgreementContractTerm = null;
		ServiceAgreementContractTerm_Id saContractTermId = null;
		ServiceAgreementContractTerm_DTO saContractTermDTO = null;		
		while (oldSaContTermItr.hasNext()) {
			serviceAgreementContractTerm = (ServiceAgreementContractTerm) oldSaContTermItr.next();
			// only terms still running are copied; with flag N the KW and CD terms are skipped too
			if (getBillFactorFlag() != null && getBillFactorFlag().trim().equalsIgnoreCase("Y")){
				if (!serviceAgreementContractTerm.getEndDate().isAfter(getProcessDateTime().getDate()))
					continue;
			} else if (getBillFactorFlag() != null && getBillFactorFlag().trim().equalsIgnoreCase("N")){
				if (serviceAgreementContractTerm.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("KW") || serviceAgreementContractTerm.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("CD"))
					continue;
				if (!serviceAgreementContractTerm.getEndDate().isAfter(getProcessDateTime().getDate()))
					continue;
			} else {
				// Any bill factor flag other than Y or N, including null, copies no terms at all.
				continue;
			}
			// R and V term types build the same key: new agreement, the old term's bill factor and
			// term type, an empty string, and the process date.
			if (serviceAgreementContractTerm.getId().getContractTermType().getLookupValue().fetchIdFieldValue().trim().equalsIgnoreCase("R")) {
				saContractTermId = new ServiceAgreementContractTerm_Id(newMasterSA, serviceAgreementContractTerm.getId().getBillFactorId().getEntity(),
						serviceAgreementContractTerm.getId().getContractTermType(), "", getProcessDateTime().getDate());
			} else if (serviceAgreementContractTerm.getId().getContractTermType().getLookupValue().fetchIdFieldValue().trim().equalsIgnoreCase("V")){
				saContractTermId = new ServiceAgreementContractTerm_Id(newMasterSA, serviceAgreementContractTerm.getId().getBillFactorId().getEntity(),
						serviceAgreementContractTerm.getId().getContractTermType(), "", getProcessDateTime().getDate());
			}
			saContractTermDTO = new ServiceAgreementContractTerm_DTO();
			saContractTermDTO.setId(saContractTermId);
			// The old term's end date and value carry over, and the version starts at 0 on the new
			// row.
			saContractTermDTO.setEndDate(serviceAgreementContractTerm.getEndDate());
			saContractTermDTO.setValue(serviceAgreementContractTerm.getId().getEntity().getValue());
			saContractTermDTO.setVersion(0L);
			saContractTermDTO.newEntity();
		}
	}
	
	/**
	 * For each service agreement on the new account other than the seven supporting types, finds
	 * the first same-typed agreement on the old account in start-date order. It then copies that
	 * agreement's contract terms, characteristics and rate history onto the new one.
	 */
	private void setSubSACharValues(Account_Id oldAccountId, Account_Id newAccountId) {
		ServiceAgreement_Id newsSAId = null;
		ServiceAgreement_Id oldSAId= null;
		List<QueryResultRow> rows1 = null;
		Query saQuery1 = null;
		String spTypeOld = null;
		String spTypeNew = null;
		
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", newAccountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");		
		saQuery.orderBy("start_date", -1);
		if (saQuery.listSize() > 0L) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				newsSAId = (ServiceAgreement_Id) row.get("sa_id");
				spTypeNew = newsSAId.getEntity().getServiceAgreementType().getId().getSaType().trim();
				// The seven supporting types are excluded because their characteristics were
				// already copied when they were created.
				if(spTypeNew.equalsIgnoreCase(getServiceAgreementTypeACDE().trim())||spTypeNew.equalsIgnoreCase(getServiceAgreementTypeACDNE().trim())||
						spTypeNew.equalsIgnoreCase(getServiceAgreementTypeESTE().trim())|| spTypeNew.equalsIgnoreCase(getServiceAgreementTypeESTNE().trim())||
						spTypeNew.equalsIgnoreCase(getServiceAgreementTypeLPSCNE().trim())||spTypeNew.equalsIgnoreCase(getServiceAgreementTypeMTSE().trim())
						||spTypeNew.equalsIgnoreCase(getServiceAgreementTypeMTSNE().trim()) ){
					continue;
				}
				
				// The old account's agreements are queried again for every new agreement that is
				// not excluded.
				saQuery1 = createQuery("from ServiceAgreement sa where sa.account=:accountID ");
				saQuery1.bindId("accountID", oldAccountId);
				saQuery1.addResult("sa_id", "sa.id");
				saQuery1.addResult("start_date", "sa.startDate");		
				saQuery1.orderBy("start_date", -1);
				rows1 = saQuery1.list();
				for (Iterator iterator = rows1.iterator(); iterator.hasNext();) {
					QueryResultRow row1 = (QueryResultRow) iterator.next();
					oldSAId = (ServiceAgreement_Id) row1.get("sa_id");
					spTypeOld = oldSAId.getEntity().getServiceAgreementType().getId().getSaType().trim();
					
					// Agreements are paired only by agreement type code, ignoring case, and the
					// break means only the first old match is used.
					if(spTypeNew.equalsIgnoreCase(spTypeOld)){
						setSAContractValues(oldSAId.getEntity(),newsSAId.getEntity());
						setServiceAgreementChar(oldSAId.getEntity(),newsSAId.getEntity());
						setRateHistory(oldSAId.getEntity(),newsSAId.getEntity());
						break;
					}
				}
				
			}	
		}
		
	}	
	
	/**
	 * Copies one characteristic per type from the case's person to the new person, dated on the
	 * process date. UPDDTTM and FATHERNM are skipped, and values fall back from ad hoc to
	 * predefined to foreign key 1, as in the account copy.
	 */
	private void setPersonChar(Person_Id personId) {
		PersonCharacteristic perChar = null;
		
		Set perCharSet = toDoCase.getPersonId().getEntity().getCharacteristics().asSet();
		
		List<PersonCharacteristic> listCharData = new ArrayList<PersonCharacteristic>(perCharSet);
	    // The comparator's order decides which dated row of each type is kept, since only the
	    // first per type passes the filter below.
	    Collections.sort(listCharData, new PersonCharSorting());
	   
	    Set setOuter = new HashSet<>();
	    List listInner = new ArrayList();
	    for (PersonCharacteristic personChar : listCharData) {    	
	      if (setOuter.add(personChar.fetchIdCharacteristicType())) { 
	    	  listInner.add(personChar);
	      }
	    }


		Iterator perCharItr = listInner.iterator();
		CharacteristicType_Id charType_Id = null;
		String charValue = null;
		PersonCharacteristic_Id perChar_Id = null;
		PersonCharacteristic_DTO perChar_DTO = null;
		while (perCharItr.hasNext()) {
			perChar = (PersonCharacteristic) perCharItr.next();
			charType_Id = perChar.fetchIdCharacteristicType().getId();
			if(charType_Id.getIdValue().trim().equalsIgnoreCase("UPDDTTM") || charType_Id.getIdValue().trim().equalsIgnoreCase("FATHERNM"))
			      continue;
			charValue = perChar.getAdhocCharacteristicValue().trim();
			perChar_Id = new PersonCharacteristic_Id(personId,charType_Id,getProcessDateTime().getDate());
			
			
			if(isNull(charValue) || charValue.length() == 0){
				charValue = perChar.getCharacteristicValue().trim();
				if(isNull(charValue) || charValue.length() == 0){
					charValue = perChar.getCharacteristicValueForeignKey1().trim();
					if(isNull(charValue) || charValue.length() == 0){
						continue;
					}else{
							perChar_DTO = new PersonCharacteristic_DTO();
							perChar_DTO.setId(perChar_Id);
							perChar_DTO.setCharacteristicValueForeignKey1(charValue);
							perChar_DTO.newEntity();
					}
				}
				else{
					perChar_DTO = new PersonCharacteristic_DTO();
					perChar_DTO.setId(perChar_Id);
					perChar_DTO.setCharacteristicValue(charValue);
					perChar_DTO.newEntity();
				}
			}else{
				perChar_DTO = new PersonCharacteristic_DTO();
				perChar_DTO.setId(perChar_Id);
				perChar_DTO.setAdhocCharacteristicValue(charValue);
				perChar_DTO.newEntity();
			}
		}
		
	}
	
	/**
	 * Sets the new account's PREAUDIT characteristic to N.
	 */
	private void setPreAuditChar(Account_Id newAcctId) {
		logger.info("Setting Pre Audit char Method:setPreAuditChar*************************************");
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		
		String PredefineCharValue = commonBussComp.getAccountCharVal((new CharacteristicType_Id("PREAUDIT")).getEntity(), 
				newAcctId);
		// An empty string from getAccountCharVal leads to a new row holding N, dated on the
		// process date. Any other result, including null, leads instead to updating the account's
		// effective PREAUDIT row in place through its DTO.
		if(PredefineCharValue !=null && PredefineCharValue.equalsIgnoreCase("")){
			commonBussComp.setDataToAccountChar("N",
					(new CharacteristicType_Id("PREAUDIT")).getEntity(), newAcctId, getProcessDateTime().getDate());
		}else{
			AccountCharacteristic accountCharacteristic = newAcctId.getEntity().getEffectiveCharacteristic((new CharacteristicType_Id("PREAUDIT")).getEntity());
			AccountCharacteristic_DTO accountCharDTO = accountCharacteristic.getDTO();
			accountCharDTO.setCharacteristicValue("N");
			accountCharacteristic.setDTO((DataTransferObject)accountCharDTO);
		}
	}

}
