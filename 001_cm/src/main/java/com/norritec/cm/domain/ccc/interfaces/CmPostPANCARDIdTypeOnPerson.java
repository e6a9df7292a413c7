/*
 * Sets the "PANCARD" person id for an account's main customer and records the change as a customer
 * contact with a log entry. read first resolves the account, contact class and contact type from
 * the page header. At the first one that fails to resolve, it returns DESCR with STATUS_FLG "E".
 * It then picks the main customer among the account's persons. It either rewrites that person's
 * existing PANCARD number or creates a new PANCARD id. Finally it builds a log text from the old
 * number, the new number and the source. setCustomerContactLogs attaches that text to the newly
 * created contact, whose id is returned in CC_ID with status "S".
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactLog_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

public class CmPostPANCARDIdTypeOnPerson
		  extends CmPostPANCARDIdTypeOnPerson_Gen {

	private static final Logger logger = LoggerFactory
				.getLogger(CmPostPANCARDIdTypeOnPerson.class);

	/**
	 * The response holds only DESCR and STATUS_FLG on a validation failure, and CC_ID and
	 * STATUS_FLG after a contact is created.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DataElement root = new DataElement();
		Person_Id person_Id = null;
		String logComments = "";
		// Stays "NA" when the person has no PANCARD id, so the log then reads "old pan card: NA".
		String oldPANCard = "NA";
		// Decides, after the loop over ids, whether a new PANCARD id has to be created.
		Boolean IdFound = false;
		String acctId = pageHeader
				  .get(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.HEADER.ACCT_ID);
		String customerContactClassInput = pageHeader
				  .get(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.HEADER.CC_CL_CD);
		String customerContactTypeInput = pageHeader
				  .get(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.HEADER.CC_TYPE_CD);
		// CHAR_FLD1 carries the new number and CHAR_FLD2 the source; the source is used only in
		// the log text.
		String PANNumberInput = pageHeader
				  .get(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.HEADER.CHAR_FLD1);
		String source = pageHeader
				  .get(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.HEADER.CHAR_FLD2);
		ContactMethodLookup contactType = (ContactMethodLookup) pageHeader
				  .get(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.HEADER.CONTACT_METH_FLG);

		Account_Id account_Id = new Account_Id(acctId);

		CustomerContactClass_Id customerContactClass_Id = new CustomerContactClass_Id(
				  customerContactClassInput);
		// The contact type key combines the class id with the type code, so a type code that
		// exists only under another class fails the third check below.
		CustomerContactType_Id customerContactType_Id = new CustomerContactType_Id(
				  customerContactClass_Id, customerContactTypeInput);

		// check the input ids resolve to existing entities
		if (isNull(account_Id.getEntity())) {
			// Each check returns at once, before any person id, contact or log is written.
			root.put(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.DESCR,
					  "Account ID Invalid");
			root.put(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.STATUS_FLG, "E");
			return root;
		}
		if (isNull(customerContactClass_Id.getEntity())) {
			root.put(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.DESCR,
					  "Customer Class Invalid");
			root.put(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.STATUS_FLG, "E");
			return root;
		}
		if (isNull(customerContactType_Id.getEntity())) {
			root.put(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.DESCR,
					  "CC Type Invalid");
			root.put(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.STATUS_FLG, "E");
			return root;
		}
		logger.info("input account id:" + acctId + "input customer class"
				  + customerContactClassInput + " input customer cc type"
				  + customerContactTypeInput);
		logger.info("new pancard value" + PANNumberInput);
		AccountPersons accPers = account_Id.getEntity()
				  .getPersons();
		for (AccountPerson accPer : accPers) {
			// The loop does not break: if several persons are flagged as main customer, the last
			// one wins, and if none is flagged, person_Id stays null.
			if (accPer.getIsMainCustomer().isTrue()) {
				person_Id = accPer.fetchIdPerson().getId();
			}
		}
		// update pan card id
		Set<PersonId> personIdSet = person_Id.getEntity().getIds()
				  .asSet();
		if (!personIdSet.isEmpty()) {
			for (PersonId perId : personIdSet) {
				// The id type code is trimmed before the comparison, so a space-padded code stored
				// as "PANCARD  " still matches.
				String perIdType = perId.getId().getIdType().getId()
						  .getIdValue().trim();
				if ("PANCARD".equals(perIdType)) {
					logger.info("into the block where id found");
					IdFound = true;
					oldPANCard = perId.getDTO().getPersonIdNumber();
					logger.info("old pancard value" + oldPANCard);
					// The number is changed on a DTO copy and reaches the entity only through
					// setDTO on the next lines.
					PersonId_DTO personId_DTO = perId.getDTO();
					personId_DTO.setPersonIdNumber(PANNumberInput);
					perId.setDTO((DataTransferObject) personId_DTO);
					// Stops at the first PANCARD id found, so at most one id is rewritten.
					break;
				}
			}

		}

		if (!IdFound) {
			logger.info("into the block where id not found");
			PersonId_DTO newPerSonIdDTO = new PersonId_DTO();
			IdType_Id idType_Id = new IdType_Id("PANCARD");

			// The new id's key pairs the main customer with the PANCARD id type; newEntity on the
			// DTO then creates it.
			PersonId_Id personId_Id = new PersonId_Id(person_Id, idType_Id);

			newPerSonIdDTO.setId((EntityId) personId_Id);
			newPerSonIdDTO.setPersonIdNumber(PANNumberInput);
			newPerSonIdDTO.newEntity();
		}
		// For example, old "NA", new "X1" and source "WEB" give "old pan card: NA,new pan card:
		// X1,source: WEB". String.concat throws a NullPointerException if the new number or the
		// source is null.
		logComments = logComments.concat("old pan card: ")
				  .concat(oldPANCard).concat(",").concat("new pan card: ")
				  .concat(PANNumberInput).concat(",").concat("source: ")
				  .concat(source);
		logger.info("log content is as follows" + logComments);
		// create customer contact
		if (notNull(person_Id)) {
			CustomerContact_DTO customerContactDTO = (CustomerContact_DTO) createDTO(
					  CustomerContact.class);
			CustomerContactType custContType = customerContactType_Id
					  .getEntity();
			// The type id is taken from the fetched type entity, which the earlier check proved
			// exists.
			customerContactDTO.setCustomerContactTypeId(custContType.getId());
			customerContactDTO.setPreferredContactMethod(contactType);
			customerContactDTO.setPersonId(person_Id);
			customerContactDTO.setContactDateTime(getSystemDateTime());
			CustomerContact customerContact = customerContactDTO.newEntity();
			// The new contact's id is needed both for the CC_ID response field and for the log
			// entry's parent.
			CustomerContact_Id contact_Id = customerContact.getId();
			root.put(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.CC_ID,
					  (StringId) contact_Id);
			// set customer contact logs
			root.put(CmPostPANCARDIdTypeOnPerson_Gen.STRUCTURE.STATUS_FLG, "S");
			// The log must be written after the contact, because the log entry points to the
			// contact's id.
			setCustomerContactLogs(contact_Id, logComments);
		}

		return root;
	}

	/**
	 * Adds one log entry to the given contact, stamped with the system time and the active user's
	 * id.
	 */
	private void setCustomerContactLogs(CustomerContact_Id contact_Id,
			  String logContent) {

		CustomerContactLog_DTO customerContactLog_DTO = new CustomerContactLog_DTO();
		customerContactLog_DTO.setCustomerContactId(contact_Id);
		customerContactLog_DTO.setCreationDateTime(getSystemDateTime());
		customerContactLog_DTO.setUserId(getActiveContextUser().getId());
		customerContactLog_DTO.setLogEntry(logContent);

		// The values set on the DTO above become the new log entity through newEntity.
		customerContactLog_DTO.newEntity();

	}

}
