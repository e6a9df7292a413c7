/*
 * Serves a page request that adds one characteristic value to an account, person or premise,
 * chosen by the FLAG header value ACCT, PERS or PREM. read() trims the header fields, resolves the
 * characteristic type, and compares the requested value with the target's current effective value
 * for that type, ignoring case. A match adds a Duplicate Char Value error; otherwise a new
 * characteristic row is created, with the value placed in the adhoc, predefined or foreign-key
 * field according to the type's kind. Account and premise rows use the EFFDT header date, person
 * rows the system date. The returned element is always empty.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPostCharVal extends CmPostCharVal_Gen {
	public static Logger logger = LoggerFactory
			.getLogger(CmPostCharVal.class);
	/**
	 * Outcome of the latest read: YES after a write, NO on a duplicate. It keeps its previous
	 * value when FLAG matches none of the three targets.
	 */
	String flag = "";
	CmCommonBusinessComp_Impl commomBusinessComp;
	Date date = getSystemDateTime().getDate();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement rootElement = new DataElement();
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Each string header is trimmed, so surrounding blanks in the request reach neither the
		// comparison nor the stored value.
		String char_Type = header.get(STRUCTURE.HEADER.CHAR_TYPE).trim();
		String charVal = header.get(STRUCTURE.HEADER.CHAR_VAL).trim();
		String acctID = header.get(STRUCTURE.HEADER.ACCT_ID).trim();
		String flagInsert = header.get(STRUCTURE.HEADER.FLAG).trim();
		Date inDate = header.get(STRUCTURE.HEADER.EFFDT);
		String premId = header.get(STRUCTURE.HEADER.PREM_ID).trim();
		String persID = header.get(STRUCTURE.HEADER.PER_ID).trim();
		
		Account_Id inAcct = new Account_Id(acctID);
		Person_Id inPerId = new Person_Id(persID);
		Premise_Id PremID = new Premise_Id(premId);
		CharacteristicType characterstictype = new CharacteristicType_Id(
				char_Type).getEntity();
		// These are independent ifs, but FLAG can equal only one keyword, so at most one branch
		// runs; any other FLAG value writes nothing.
		if (flagInsert.equalsIgnoreCase("ACCT")) {

			String charValue = getAccountCharVal(characterstictype, inAcct);

			// getAccountCharVal returns an empty string when no value exists, so a blank requested
			// value is reported as a duplicate rather than stored.
			if (charVal.equalsIgnoreCase(charValue)) {
				logger.info("charvalue duplicate-" + charValue + "Same");
				addError(MessageRepository.invalid("Duplicate Char Value"));
				flag = "NO";
			} else {
				setCaseDataToAccountChar(charVal, characterstictype, inAcct,
						inDate);
				flag = "YES";
			}
		}
		if (flagInsert.equalsIgnoreCase("PERS")) {
			String charTypeVal = commomBusinessComp.getPersonCharVal(
					characterstictype, inPerId);
			if (charVal.equalsIgnoreCase(charTypeVal)) {
				logger.info("charvalue duplicate-" + charVal + "Same");
				addError(MessageRepository.invalid("Duplicate Char Value"));
				flag = "NO";
			} else {
				// Person rows are dated with the system date, not EFFDT.
				addPersonCharacteristic(inPerId.getEntity(),
						characterstictype, charVal);
				flag = "YES";
			}
		}

		if (flagInsert.equalsIgnoreCase("PREM")) {
			// The premise's current value is trimmed before comparing, to match the trimmed
			// request value.
			String charTypeVal = commomBusinessComp.getPremiseCharVal(
					characterstictype, PremID).trim(); 

			if (charVal.equalsIgnoreCase(charTypeVal)) {
				logger.info("charvalue duplicate-" + charVal + "Same");
				addError(MessageRepository.invalid("Duplicate Char Value"));
				flag = "NO";
			} else {
				setDataToPremiseChar(charVal, characterstictype, PremID, inDate);
				flag = "YES";
			}

		}

		return rootElement;

	}

	/**
	 * Returns the account's effective value for the type, trimmed, from the field that matches the
	 * type's kind. It returns an empty string when there is none, when the found row's type id
	 * differs after trimming, or when the kind is not adhoc, predefined or foreign key.
	 */
	public String getAccountCharVal(CharacteristicType characteristicType,
			Account_Id account_Id) {
		AccountCharacteristic accountCharacteristic = (account_Id
				.getEntity()).getEffectiveCharacteristic(characteristicType);

		String charType = null;
		String charValue = "";

		if (notNull(accountCharacteristic)) {
			charType = accountCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();

			if (charType.equalsIgnoreCase(characteristicType.getId()
					.getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = accountCharacteristic
							.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType()
						.isPredefinedValue()) {
					charValue = accountCharacteristic.getCharacteristicValue()
							.trim();
				} else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue()) {
					charValue = accountCharacteristic
							.getCharacteristicValueForeignKey1().trim();
				}
			}
		}
		return charValue;
	}

	public void setCaseDataToAccountChar(String CharVal,
			CharacteristicType charType, Account_Id account_Id,
			Date effectiveDate) {

		AccountCharacteristic_Id accountCharId = null;

		// The type id is rebuilt from its trimmed value; the key is type, account and effective
		// date.
		accountCharId = new AccountCharacteristic_Id(
				new CharacteristicType_Id(charType.getId().getIdValue()
						.toString().trim()), account_Id, effectiveDate);
		AccountCharacteristic_DTO accountCharDTO = new AccountCharacteristic_DTO();
		accountCharDTO.setId(accountCharId);

		// Only one field is filled, chosen by kind; for any other kind the row is created without
		// a value.
		if (charType.getCharacteristicType().isAdhocValue()) {
			accountCharDTO.setAdhocCharacteristicValue(CharVal.trim());
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			accountCharDTO.setCharacteristicValue(CharVal.trim());
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			accountCharDTO.setCharacteristicValueForeignKey1(CharVal.trim());
		}
		accountCharDTO.newEntity();
		// The new row is saved right after it is added.
		saveChanges();
	}

	/**
	 * The value goes into the field matching the type's kind. Nothing is added
	 * when the value is null.
	 */
	public void setDataToPremiseChar(String charVal,
			CharacteristicType charType, Premise_Id premise_Id,
			Date effectiveDate) {

		if (!isNull(charVal)) {
			
			PremiseCharacteristic_DTO premCharDto = new PremiseCharacteristic_DTO();
			PremiseCharacteristic_Id premCharId = null;
			// The key is built from the trimmed premise and type ids plus the given effective
			// date.
			premCharId = new PremiseCharacteristic_Id(new Premise_Id(premise_Id
					.getIdValue().trim()), new CharacteristicType_Id(charType
					.getId().getIdValue().trim()), effectiveDate);
			
			if (charType.getCharacteristicType().isAdhocValue()) {
				premCharDto.setAdhocCharacteristicValue(charVal);
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				premCharDto.setCharacteristicValue(charVal);
			} else if (charType.getCharacteristicType().isForeignKeyValue()) {
				premCharDto.setCharacteristicValueForeignKey1(charVal);
			}
			premCharDto.setId(premCharId);
			premCharDto.newEntity();
			saveChanges();
		}
	}

	private void addPersonCharacteristic(Person per,
			CharacteristicType characteristicType, String charTypeValue) {
		PersonCharacteristic_DTO perCharacteristic_DTO = null;
		PersonCharacteristic_Id perCharacteristic_Id = null;
		// The effective date is today's system date, so two adds of the same type for one person
		// on the same day produce the same key.
		Date effectiveDate = getSystemDateTime().getDate();
		perCharacteristic_Id = new PersonCharacteristic_Id(per.getId(),
				characteristicType.getId(), effectiveDate);
		perCharacteristic_DTO = new PersonCharacteristic_DTO();
		perCharacteristic_DTO.setId(perCharacteristic_Id);
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			perCharacteristic_DTO
					.setAdhocCharacteristicValue(charTypeValue);
		} else if (characteristicType.getCharacteristicType()
				.isPredefinedValue()) {
			perCharacteristic_DTO.setCharacteristicValue(charTypeValue);
		} else if (characteristicType.getCharacteristicType()
				.isForeignKeyValue()) {
			perCharacteristic_DTO
					.setCharacteristicValueForeignKey1(charTypeValue);
		}
		// Unlike the account and premise paths, no saveChanges() call follows newEntity() here.
		perCharacteristic_DTO.newEntity();
	}
}
