/*
 * Runs as a case enter-status algorithm that rebuilds a customer from a case. It creates a new
 * person, a new account linked to that person, and new service agreements modelled on those of the
 * case's current account. The case must be handed in through setCase before invoke runs, because
 * invoke reads everything from that field. invoke first gathers trimmed values from the case
 * characteristics and the old person's ids. It then builds the person, the account and its
 * characteristics, and the agreements, copies the old utility agreement's details onto the new
 * one, and finally records the new account id on the case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.api.lookup.BillFormatLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.billRouteType.entity.BillRouteType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmCreateObjects_Impl extends CmCreateObjects_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Case set by setCase and read throughout invoke; it stays null until setCase is called.
	 */
	ToDoCase toDoCase;

	/**
	 * Returns null: this algorithm proposes no next status.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Returns null, as do the other two status getters; this algorithm only creates records and
	 * leaves status transitions alone.
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;
	}

	/**
	 * Ignores the original status; invoke never looks at it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
	}

	/**
	 * Works in a fixed order because later steps key on records made earlier. The person comes
	 * before its names, phones and ids, and the account before its characteristics and the
	 * account-person link. The new utility agreement comes before its rate history, service point,
	 * characteristics and contract quantities.
	 */
	@Override
	public void invoke() {

		// Each case characteristic is matched against the configured characteristic types from the
		// generated parent class and routed into one of the local strings below.
		Set set = toDoCase.getCharacteristics().asSet();
		Iterator iterator = set.iterator();

		// All of these stay null unless a matching characteristic or person id is found. A null or
		// zero-length value makes the matching creation step below skip that record.
		String appName = null;
		String consumerType = null;
		String faxNumber = null;
		String landLine = null;
		String mobileNumber = null;
		String ppPhoneNumber = null;
		String drivingLicense = null;
		String empId = null;
		String knumber = null;
		String LegacyService = null;
		String panCardNumber = null;
		String passportNumber = null;
		String voterId = null;
		String pincode = null;
		String houseNumber = null;
		String buildingName = null;
		String area = null;
		String district = null;
		String city = null;
		String primaryId = null;
		String fatherName = null;

		while (iterator.hasNext()) {
			CaseCharacteristic caseChar = (CaseCharacteristic) iterator.next();

			// The branches are tested in order, so a type that matches more than one getter fills
			// only the first. If the case carries several characteristics of one type, the last
			// one iterated wins.
			if (caseChar.fetchIdCharacteristicType().getId().equals(getAppName().getId())) {

				appName = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getConsumerType().getId())) {

				// Consumer type is the only value read from the predefined characteristic value;
				// every other field uses the ad hoc value.
				consumerType = caseChar.getCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getFaxNumber().getId())) {

				faxNumber = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getLandLine().getId())) {

				landLine = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getMobileNumber().getId())) {

				mobileNumber = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getPpPhoneNumber().getId())) {

				ppPhoneNumber = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getDrivingLicense().getId())) {

				drivingLicense = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getEmpId().getId())) {

				empId = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getPanCardNumber().getId())) {

				panCardNumber = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getPassportNumber().getId())) {

				passportNumber = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getVoterId().getId())) {

				voterId = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getPincode().getId())) {

				pincode = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getHouseNumber().getId())) {

				houseNumber = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getBulildingName().getId())) {

				buildingName = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getArea().getId())) {

				area = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getDistrict().getId())) {

				district = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().equals(getCity().getId())) {

				city = caseChar.getAdhocCharacteristicValue().trim();

			} else if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("PERFANAM")) {

				// PERFANAM is matched by its literal id value rather than a configured getter; the
				// same type code is used later for the new person's characteristic.
				fatherName = caseChar.getAdhocCharacteristicValue().trim();

			}
		}

		// Scans the case person's ids for the KNO and SERVCENO id types, ignoring case and
		// surrounding blanks. These ids are carried over to the new person and drive the
		// primary-id choice below.
		for (PersonId perId : toDoCase.fetchPerson().getIds()) {

			if (perId.fetchIdIdType().getId().getIdValue().trim().equalsIgnoreCase("KNO")) {

				knumber = perId.getPersonIdNumber().trim();
			}

			if (perId.fetchIdIdType().getId().getIdValue().trim().equalsIgnoreCase("SERVCENO")) {

				LegacyService = perId.getPersonIdNumber().trim();
			}
		}

		// Create Person based on case characteristics
		Person oldPerson = toDoCase.getPersonId().getEntity();

		// The new person copies only its person/business flag, life-support setting and language
		// from the old person. Everything else comes from the case. Child records below key on
		// per_DTO.getId(), so the person has to be created first.
		Person_DTO per_DTO = new Person_DTO();
		per_DTO.setPersonOrBusiness(oldPerson.getPersonOrBusiness());
		per_DTO.setLifeSupportSensitiveLoad(oldPerson.getLifeSupportSensitiveLoad());
		per_DTO.setLanguageId(oldPerson.getLanguage().getId());
		per_DTO.newEntity();

		// The single name row always uses sequence 1 and is marked primary; it is created even
		// when appName is still null.
		PersonName_Id personName_Id = new PersonName_Id(per_DTO.getId(), new BigInteger("1"));

		PersonName_DTO perName_DTO = new PersonName_DTO();
		perName_DTO.setId(personName_Id);
		perName_DTO.setEntityName(appName);
		perName_DTO.setIsPrimaryName(Bool.TRUE);
		perName_DTO.setNameType(NameTypeLookup.constants.PRIMARY);
		perName_DTO.newEntity();

		PersonPhone_Id perPhone_Id = null;
		PersonPhone_DTO perPhone_DTO = null;

		// Each phone type has a fixed sequence number (fax 1, landline 2, mobile 3, PPP 4), so
		// gaps are possible. For example, a case that supplies only a mobile number yields one
		// phone row with sequence 3.
		if (!isNull(faxNumber) && faxNumber.length() > 0) {

			perPhone_Id = new PersonPhone_Id(per_DTO.getId(), new BigInteger("1"));
			perPhone_DTO = new PersonPhone_DTO();
			perPhone_DTO.setId(perPhone_Id);
			perPhone_DTO.setPhoneTypeId(new PhoneType_Id("FAX"));
			perPhone_DTO.setPhone(faxNumber);
			perPhone_DTO.newEntity();
		}

		if (!isNull(landLine) && landLine.length() > 0) {

			perPhone_Id = new PersonPhone_Id(per_DTO.getId(), new BigInteger("2"));
			perPhone_DTO = new PersonPhone_DTO();
			perPhone_DTO.setId(perPhone_Id);
			perPhone_DTO.setPhoneTypeId(new PhoneType_Id("LANDLINE"));
			perPhone_DTO.setPhone(landLine);
			perPhone_DTO.newEntity();
		}

		if (!isNull(mobileNumber) && mobileNumber.length() > 0) {

			perPhone_Id = new PersonPhone_Id(per_DTO.getId(), new BigInteger("3"));
			perPhone_DTO = new PersonPhone_DTO();
			perPhone_DTO.setId(perPhone_Id);
			perPhone_DTO.setPhoneTypeId(new PhoneType_Id("MOB"));
			perPhone_DTO.setPhone(mobileNumber);
			perPhone_DTO.newEntity();
		}

		if (!isNull(ppPhoneNumber) && ppPhoneNumber.length() > 0) {

			perPhone_Id = new PersonPhone_Id(per_DTO.getId(), new BigInteger("4"));
			perPhone_DTO = new PersonPhone_DTO();
			perPhone_DTO.setId(perPhone_Id);
			perPhone_DTO.setPhoneTypeId(new PhoneType_Id("PPP"));
			perPhone_DTO.setPhone(ppPhoneNumber);
			perPhone_DTO.newEntity();
		}

		PersonId_Id perId_Id = null;
		PersonId_DTO perId_DTO = null;

		// Each id row is keyed by person and id type, so at most one id of each type is created.
		// Only KNO, or SERVCENO in its absence, is flagged primary.
		if (!isNull(drivingLicense) && drivingLicense.length() > 0) {

			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("DL"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(drivingLicense);
			perId_DTO.newEntity();
		}

		if (!isNull(empId) && empId.length() > 0) {

			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("EIN"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(empId);
			perId_DTO.newEntity();
		}

		// KNO comes from the old person's ids, not from the case characteristics, and is always
		// the primary id when present.
		if (!isNull(knumber) && knumber.length() > 0) {

			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("KNO"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(knumber);
			perId_DTO.setIsPrimaryId(Bool.TRUE);
			perId_DTO.newEntity();
		}
		if (!isNull(LegacyService) && LegacyService.length() > 0) {

			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("SERVCENO"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(LegacyService);
			// SERVCENO becomes primary only when knumber is null, meaning no KNO id was found. A
			// KNO id whose number trims to empty leaves knumber empty but not null, so then
			// neither id is marked primary.
			if (isNull(knumber)) {
				perId_DTO.setIsPrimaryId(Bool.TRUE);
			}
			perId_DTO.newEntity();
		}

		if (!isNull(panCardNumber) && panCardNumber.length() > 0) {

			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("PANCARD"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(panCardNumber);
			perId_DTO.newEntity();
		}

		if (!isNull(passportNumber) && passportNumber.length() > 0) {

			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("PASSPORT"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(passportNumber);
			perId_DTO.newEntity();
		}

		if (!isNull(voterId) && voterId.length() > 0) {

			perId_Id = new PersonId_Id(per_DTO.getId(), new IdType_Id("VOTERID"));
			perId_DTO = new PersonId_DTO();
			perId_DTO.setId(perId_Id);
			perId_DTO.setPersonIdNumber(voterId);
			perId_DTO.newEntity();
		}

		if (!isNull(fatherName) && fatherName.length() > 0) {

			// This characteristic is dated with the system date, whereas the account and agreement
			// records below use the process date.
			PersonCharacteristic_Id personCharacteristic_Id = new PersonCharacteristic_Id(per_DTO.getId(),
					new CharacteristicType_Id("PERFANAM"), getSystemDateTime().getDate());

			PersonCharacteristic_DTO personCharacteristic_DTO = new PersonCharacteristic_DTO();
			personCharacteristic_DTO.setId(personCharacteristic_Id);
			personCharacteristic_DTO.setAdhocCharacteristicValue(fatherName);
			personCharacteristic_DTO.newEntity();
		}

		// Account
		Account newAcct = null;
		// The case's current account is the template: currency, classes, access group, division,
		// collection class and bill cycle are copied from it. The mailing premise comes from the
		// case.
		Account oldAcct = toDoCase.getAccountId().getEntity();

		Account_DTO account_DTO = new Account_DTO();
		account_DTO.setSetUpDate(getProcessDateTime().getDate());
		account_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		account_DTO.setCustomerClassId(oldAcct.getCustomerClass().getId());
		account_DTO.setAccessGroupId(oldAcct.getAccessGroup().getId());
		account_DTO.setMailingPremiseId(toDoCase.getPremiseId());
		account_DTO.setDivisionId(oldAcct.getDivisionId());
		account_DTO.setCollectionClassId(oldAcct.getCollectionClassId());
		account_DTO.setBillCycleId(oldAcct.getBillCycleId());
		newAcct = account_DTO.newEntity();

		// OLDACTOC links the new account back to the old one by storing the old account id as a
		// foreign-key value, effective on the system date.
		if (notNull(newAcct)) {

			AccountCharacteristic_DTO accountCharacteristic_DTO = new AccountCharacteristic_DTO();
			AccountCharacteristic_Id characteristic_Id = new AccountCharacteristic_Id(
					new CharacteristicType_Id("OLDACTOC").getEntity(), newAcct, getSystemDateTime().getDate());

			accountCharacteristic_DTO.setId(characteristic_Id);
			accountCharacteristic_DTO.setCharacteristicValueForeignKey1(toDoCase.getAccountId().getIdValue());
			accountCharacteristic_DTO.newEntity();
		}

		// AccountPerson
		AccountPerson_Id accountPerson_Id = new AccountPerson_Id(per_DTO.getId(), account_DTO.getId());
		// Links the new person to the new account as the main, financially responsible customer.
		// One detailed postal bill copy is sent to the account's mailing premise, and
		// notifications are on.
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

		// characteristic
		AccountCharacteristic acctChar = null;
		// Copies the old account's characteristics onto the new account with the process date as
		// effective date. acctCharCount records whether a consumer type characteristic was seen.
		Set acctCharSet = oldAcct.getCharacteristics().asSet();
		Iterator acctCharItr = acctCharSet.iterator();
		CharacteristicType_Id charType_Id = null;

		String charValue = null;
		AccountCharacteristic_Id acctChar_Id = null;

		int acctCharCount = 0;
		while (acctCharItr.hasNext()) {

			acctChar = (AccountCharacteristic) acctCharItr.next();
			charType_Id = acctChar.fetchIdCharacteristicType().getId();

			// UPDDTTM characteristics are never copied; every other type goes through the value
			// cascade below.
			if (!(charType_Id.getIdValue().trim().equalsIgnoreCase("UPDDTTM"))) {

				// Value cascade: the ad hoc value is used if non-empty, otherwise the predefined
				// value, otherwise the first foreign-key value. If all three are empty the
				// characteristic is skipped.
				charValue = acctChar.getAdhocCharacteristicValue().trim();

				acctChar_Id = new AccountCharacteristic_Id(charType_Id, account_DTO.getId(),
						getProcessDateTime().getDate());

				if (!(isNull(charValue)) && !(charValue.length() == 0)) {

					AccountCharacteristic_DTO saChar_DTO = new AccountCharacteristic_DTO();
					saChar_DTO.setId(acctChar_Id);
					saChar_DTO.setAdhocCharacteristicValue(charValue);
					saChar_DTO.newEntity();

				} else {

					charValue = acctChar.getCharacteristicValue().trim();

					if (!(isNull(charValue)) && !(charValue.length() == 0)) {

						// A predefined consumer type value is replaced by the one taken from the
						// case. For example, an old value X becomes the case's consumerType, and
						// the count rises to 1 so no second row is added below. An ad hoc consumer
						// type value is copied unchanged and not counted.
						if (charType_Id.getIdValue().trim().equals(getConsumerType().getId().getIdValue().trim())) {

							charValue = consumerType;
							acctCharCount++;
						}

						AccountCharacteristic_DTO saChar_DTO = new AccountCharacteristic_DTO();
						saChar_DTO.setId(acctChar_Id);
						saChar_DTO.setCharacteristicValue(charValue);
						saChar_DTO.newEntity();

					} else {

						// Reached only when both the ad hoc and predefined values are empty.
						charValue = acctChar.getCharacteristicValueForeignKey1().trim();

						if (isNull(charValue) || charValue.length() == 0) {

							continue;
						}

						AccountCharacteristic_DTO saChar_DTO = new AccountCharacteristic_DTO();
						saChar_DTO.setId(acctChar_Id);
						saChar_DTO.setCharacteristicValueForeignKey1(charValue);
						saChar_DTO.newEntity();
					}
				}
			}
		}

		// Add the consumer type characteristic if the old account had none

		if (acctCharCount == 0) {

			// Runs when no predefined consumer type was copied, so the new account gets the case's
			// consumer type once, effective on the process date.
			acctChar_Id = new AccountCharacteristic_Id(getConsumerType().getId(), account_DTO.getId(),
					getProcessDateTime().getDate());

			AccountCharacteristic_DTO acctChar_DTO = new AccountCharacteristic_DTO();
			acctChar_DTO.setCharacteristicValue(consumerType);
			acctChar_DTO.setId(acctChar_Id);
			acctChar_DTO.newEntity();
		}

		// Service Agreement
		ServiceAgreement serviceAgreement = null;

		ServiceAgreement oldUtilitySA = null;
		ServiceAgreement oldProceFeeSA = null;
		ServiceAgreement oldSecurityDepositSA = null;
		// Loads every service agreement of the old account so that the utility, security deposit
		// and process-fee agreements can be picked out by type.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) oldAcct);
		Iterator saIterator = saQuery.list().iterator();

		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();

			// Service type E and active marks the utility agreement. When several match, the last
			// one iterated is kept, and the same holds for the other two roles.
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E") && serviceAgreement.getStatus().isActive()) {
				oldUtilitySA = serviceAgreement;
			} else if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
					.trim().equalsIgnoreCase("M") && serviceAgreement.getStatus().isActive()
					&& (serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit())) {

				// Service type M, active, with the cash-deposit special role marks the security
				// deposit agreement.
				oldSecurityDepositSA = serviceAgreement;

			} else if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
					.trim().equalsIgnoreCase("M")
					&& (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())) {

				// Service type M with a blank special role counts as the process-fee agreement
				// when its agreement type carries PROCFEE with value YES. Unlike the other two
				// roles, its status is not tested.
				ServiceAgreementTypeCharacteristics saTypeChars = serviceAgreement.getServiceAgreementType()
						.getCharacteristics();
				Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();

				while (saTypeItr.hasNext()) {

					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();

					if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
							&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {

						oldProceFeeSA = serviceAgreement;
					}
				}
			}
		}

		// Each role that found no agreement adds its own message through addError.
		if (isNull(oldUtilitySA)) {
			addError(MessageRepository.utilitySA_exist("UtilitySA"));
		}
		if (isNull(oldSecurityDepositSA)) {
			addError(MessageRepository.depositSA_exist("DepositSA"));
		}
		if (isNull(oldProceFeeSA)) {
			addError(MessageRepository.processSA_exist("DepositSA"));
		}

		// process Fee SA
		ServiceAgreement_DTO saPfee_DTO = new ServiceAgreement_DTO();
		// The new process-fee agreement reuses the old one's agreement type and starts active on
		// the process date.
		saPfee_DTO.setAccountId(account_DTO.getId());
		saPfee_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		saPfee_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		saPfee_DTO.setServiceAgreementTypeId(oldProceFeeSA.getServiceAgreementType().getId());
		saPfee_DTO.setStartDate(getProcessDateTime().getDate());
		saPfee_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saPfee_DTO.newEntity();

		String lpscSAType = null;

		// LPSC
		ServiceAgreement_DTO lpsc_DTO = new ServiceAgreement_DTO();
		lpsc_DTO.setAccountId(account_DTO.getId());
		lpsc_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		lpsc_DTO.setCustomerRead(CustomerReadLookup.constants.NO);

		// The agreement type code depends on the new account's division, compared after trimming
		// and ignoring case. Each of the three listed division codes gets its own prefix, and any
		// other division falls to PV. For example, the second code tested gives DV-LPSC here and
		// DV-ONE below.
		if ((account_DTO.getId().getEntity().getDivisionId()).getIdValue().trim()
				.equalsIgnoreCase("MVVNL")) {

			lpscSAType = "MV-LPSC";
		} else if ((account_DTO.getId().getEntity().getDivisionId()).getIdValue().trim()
				.equalsIgnoreCase("DVVNL")) {

			lpscSAType = "DV-LPSC";
		} else if ((account_DTO.getId().getEntity().getDivisionId()).getIdValue().trim()
				.equalsIgnoreCase("PUVNL")) {

			lpscSAType = "PU-LPSC";
		} else {

			lpscSAType = "PV-LPSC";
		}

		// An agreement type id is made of the division and the type code, so the chosen code is
		// looked up within the new account's division.
		lpsc_DTO.setServiceAgreementTypeId(
				new ServiceAgreementType_Id(account_DTO.getId().getEntity().fetchDivision(), lpscSAType));
		lpsc_DTO.setStartDate(getProcessDateTime().getDate());
		// Unlike the other new agreements, the LPSC agreement is created already stopped.
		lpsc_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		lpsc_DTO.newEntity();

		// Security Deposit SA
		ServiceAgreement_DTO saSd_DTO = new ServiceAgreement_DTO();
		saSd_DTO.setAccountId(account_DTO.getId());
		saSd_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		saSd_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		saSd_DTO.setServiceAgreementTypeId(oldSecurityDepositSA.getServiceAgreementType().getId());
		saSd_DTO.setStartDate(getProcessDateTime().getDate());
		// The new deposit agreement reuses the old deposit agreement's type, with a total amount
		// to bill of 0.01.
		saSd_DTO.setTotalAmountToBill(new Money("0.01"));
		saSd_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saSd_DTO.newEntity();

		// Stop old security deposit SA
		if (notNull(oldSecurityDepositSA) && !(oldSecurityDepositSA.getTotalAmountToBill().isZero())) {

			// The old deposit agreement is stopped only when its total amount to bill is non-zero.
			// The stop uses the process date, the case premise and a customer-request reason, and
			// the two TRUE flags are passed to initiateStop.
			oldSecurityDepositSA.initiateStop(getProcessDateTime().getDate(), toDoCase.getPremiseId(), " Transfer",
					StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE, Bool.TRUE);

			// After initiateStop, the status is also written as STOPPED through the agreement's
			// DTO.
			ServiceAgreement_DTO sa_DTO = oldSecurityDepositSA.getDTO();
			sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
			oldSecurityDepositSA.setDTO(sa_DTO);
		}

		ServiceAgreement_DTO regSA_DTO = new ServiceAgreement_DTO();
		regSA_DTO.setAccountId(account_DTO.getId());
		regSA_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		regSA_DTO.setCustomerRead(CustomerReadLookup.constants.NO);

		// lpscSAType is reused to hold the regular agreement type code, chosen by the same
		// division rule with the ONE suffix.
		if ((account_DTO.getId().getEntity().getDivisionId()).getIdValue().trim()
				.equalsIgnoreCase("MVVNL")) {

			lpscSAType = "MV-ONE";
		} else if ((account_DTO.getId().getEntity().getDivisionId()).getIdValue().trim()
				.equalsIgnoreCase("DVVNL")) {

			lpscSAType = "DV-ONE";
		} else if ((account_DTO.getId().getEntity().getDivisionId()).getIdValue().trim()
				.equalsIgnoreCase("PUVNL")) {

			lpscSAType = "PU-ONE";
		} else {

			lpscSAType = "PV-ONE";
		}

		regSA_DTO.setServiceAgreementTypeId(
				new ServiceAgreementType_Id(account_DTO.getId().getEntity().fetchDivision(), lpscSAType));

		regSA_DTO.setStartDate(getProcessDateTime().getDate());
		regSA_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		regSA_DTO.newEntity();

		// Utility SA
		ServiceAgreement_DTO sa_DTO = new ServiceAgreement_DTO();
		// The new utility agreement sits at the case premise, reuses the old utility agreement's
		// type and starts in pending-start status. Its rate history, service point,
		// characteristics and contract quantities are added after it exists.
		sa_DTO.setAccountId(account_DTO.getId());
		sa_DTO.setCurrencyId(oldAcct.getCurrency().getId());
		sa_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		sa_DTO.setPremiseId(toDoCase.getPremiseId());
		sa_DTO.setServiceAgreementTypeId(oldUtilitySA.getServiceAgreementType().getId());
		sa_DTO.setStartDate(getProcessDateTime().getDate());
		sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sa_DTO.newEntity();

		ServiceAgreement newUtilitySA = null;
		// Read back through the DTO id, because the child records below are keyed by the agreement
		// entity.
		newUtilitySA = sa_DTO.getId().getEntity();

		// Rate Schedule history
		Set rsHistoriesSet = oldUtilitySA.getRateScheduleHistories().asSet();
		Iterator rsHistoriesIterator = rsHistoriesSet.iterator();
		ServiceAgreementRateScheduleHistory saRsHistory = null;

		Date rsEffectiveDate = null;
		Date latestEffectiveDate = null;
		RateSchedule rateSchedule = null;
		int count = 0;

		// Finds the rate schedule with the latest effective date on the old utility agreement.
		// Because isSameOrAfter accepts ties, the last one iterated wins among equal dates. For
		// example, histories effective on days 1, 10 and 5 end with the day-10 schedule.
		while (rsHistoriesIterator.hasNext()) {

			saRsHistory = (ServiceAgreementRateScheduleHistory) rsHistoriesIterator.next();
			rsEffectiveDate = saRsHistory.getId().getEffectiveDate();
			if (count == 0) {
				latestEffectiveDate = rsEffectiveDate;
				rateSchedule = saRsHistory.getRateSchedule();
			} else {
				if (rsEffectiveDate.isSameOrAfter(latestEffectiveDate)) {
					latestEffectiveDate = rsEffectiveDate;
					rateSchedule = saRsHistory.getRateSchedule();
				}
			}
			count++;
		}

		// The new agreement gets a single rate history row: that latest schedule, effective on the
		// process date.
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(
				newUtilitySA, getProcessDateTime().getDate());

		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
		saRsHistory_DTO.setId(saRsHistory_Id);
		saRsHistory_DTO.setRateScheduleId(rateSchedule.getId());
		saRsHistory_DTO.newEntity();

		Set saspSet = oldUtilitySA.getServicePoints().asSet();
		Iterator saspIterator = saspSet.iterator();
		ServiceAgreementServicePoint sasp = null;
		ServicePoint servicePoint = null;

		// Only the service point of the last link iterated is kept; it becomes the new agreement's
		// single service point.
		while (saspIterator.hasNext()) {

			sasp = (ServiceAgreementServicePoint) saspIterator.next();
			servicePoint = sasp.getServicePoint();
		}

		// Links that service point to the new utility agreement at 100 percent, with reads added,
		// starting at the process date-time.
		ServiceAgreementServicePoint_DTO sasp_DTO = new ServiceAgreementServicePoint_DTO();
		sasp_DTO.setServicePointId(servicePoint.getId());
		sasp_DTO.setServiceAgreementId(newUtilitySA.getId());
		sasp_DTO.setHowToUseRead(HowToUseReadLookup.constants.ADD);
		sasp_DTO.setUsePercent(new BigInteger("100"));
		sasp_DTO.setStartDateTime(getProcessDateTime());
		sasp_DTO.newEntity();

		// SA Characteristic
		Set oldSaCharSet = oldUtilitySA.getCharacteristics().asSet();
		Iterator oldSaCharItr = oldSaCharSet.iterator();
		ServiceAgreementCharacteristic saChar = null;

		// Copies the old utility agreement's characteristics with the same value cascade as the
		// account copy. No type is skipped here and no value is replaced.
		while (oldSaCharItr.hasNext()) {

			saChar = (ServiceAgreementCharacteristic) oldSaCharItr.next();
			charType_Id = saChar.fetchIdCharacteristicType().getId();

			ServiceAgreementCharacteristic_Id saChar_Id = new ServiceAgreementCharacteristic_Id(
					newUtilitySA, charType_Id.getEntity(),
					getProcessDateTime().getDate());

			charValue = saChar.getAdhocCharacteristicValue().trim();

			if (!(isNull(charValue)) && !(charValue.length() == 0)) {

				ServiceAgreementCharacteristic_DTO saChar_DTO = new ServiceAgreementCharacteristic_DTO();
				saChar_DTO.setId(saChar_Id);
				saChar_DTO.setAdhocCharacteristicValue(charValue);
				saChar_DTO.newEntity();

			} else {

				charValue = saChar.getCharacteristicValue().trim();

				if (!(isNull(charValue)) && !(charValue.length() == 0)) {

					ServiceAgreementCharacteristic_DTO saChar_DTO = new ServiceAgreementCharacteristic_DTO();
					saChar_DTO.setId(saChar_Id);
					saChar_DTO.setCharacteristicValue(charValue);
					saChar_DTO.newEntity();

				} else {

					charValue = saChar.getCharacteristicValueForeignKey1().trim();

					if (isNull(charValue) || charValue.length() == 0) {

						continue;
					}

					ServiceAgreementCharacteristic_DTO saChar_DTO = new ServiceAgreementCharacteristic_DTO();
					saChar_DTO.setId(saChar_Id);
					saChar_DTO.setCharacteristicValueForeignKey1(charValue);
					saChar_DTO.newEntity();
				}
			}
		}

		// Contract Quantity

		ServiceAgreementContractQuantity saContractQty = null;
		ServiceAgreementContractQuantity_Id saContractQty_Id = null;
		Set oldSaContQtySet = oldUtilitySA.getContractQuantities().asSet();
		Iterator oldSaContQtyItr = oldSaContQtySet.iterator();

		// Each contract quantity is copied with its type and amount, effective on the process
		// date.
		while (oldSaContQtyItr.hasNext()) {
			saContractQty = (ServiceAgreementContractQuantity) oldSaContQtyItr.next();

			saContractQty_Id = new ServiceAgreementContractQuantity_Id(newUtilitySA,
					saContractQty.getId().getContractQuantityTypeId().getEntity(),
					getProcessDateTime().getDate());

			ServiceAgreementContractQuantity_DTO saContractQty_DTO = new ServiceAgreementContractQuantity_DTO();
			saContractQty_DTO.setId(saContractQty_Id);
			saContractQty_DTO.setContractQuantity(saContractQty.getContractQuantity());
			saContractQty_DTO.newEntity();
		}

		// Case characteristic

		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(new CharacteristicType_Id("NACCTID"),
				toDoCase.getId(), new BigInteger("1"));

		// Stores the new account id on the case as an NACCTID characteristic with sequence 1.
		CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
		caseChar_DTO.setId(caseChar_id);
		caseChar_DTO.setCharacteristicValueForeignKey1(account_DTO.getId().getIdValue().trim());
		caseChar_DTO.newEntity();
	}
}
