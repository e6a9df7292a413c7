/*
 * Service that creates a customer contact for each main-customer person of an account and attaches
 * a number-of-months characteristic to it. getCustomerContact reads ACCT_ID, FAX_OR_EMAIL_FLAG and
 * NUMBER_OF_MTH from the header. It raises one missing-field message when a field is "?" or the
 * account is not found. Otherwise it opens a change set, builds a contact of class CCC with a fax
 * or email type, creates it, and puts its id in CC_ID. It then calls setCustomerCharVal and saves.
 * setCustomerCharVal depends on the customerContact field set just before the call and on
 * numberOfMonth from the header read.
 */
package com.norritec.cm.domain.interfaces.ccc;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.Timestamp;

/**
 * CmCreateCustomerContact
 */
public class CmCreateCustomerContact extends CmCreateCustomerContact_Gen {

	/**
	 * Response element. getCustomerContact fills and returns this same object, so the assignment
	 * in read leaves it unchanged.
	 */
	DataElement root = new DataElement();

	private String acctId;
	private String emailOrFax;
	private String numberOfMonth;
	private Person_Id perId;
	/**
	 * Contact most recently created; setCustomerCharVal takes its id to key the characteristic, so
	 * it must be set first.
	 */
	CustomerContact customerContact;
	private final static Logger logger = LoggerFactory.getLogger(CmCreateCustomerContact.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		root = getCustomerContact(header);
		return root;
	}

	/**
	 * Does the whole job and is also the body of read; it returns the root element, which holds
	 * CC_ID when a contact was made.
	 */
	public DataElement getCustomerContact(PageHeader header) {
		logger.info(new StringBuilder("*** Start TimeStamp- getCustomerContact() ***")
				.append(new Timestamp(System.currentTimeMillis())).toString());

		acctId = getInputHeader().get(CmCreateCustomerContact_Gen.STRUCTURE.HEADER.ACCT_ID);
		emailOrFax = getInputHeader().get(CmCreateCustomerContact_Gen.STRUCTURE.HEADER.FAX_OR_EMAIL_FLAG);
		numberOfMonth = getInputHeader().get(CmCreateCustomerContact_Gen.STRUCTURE.HEADER.NUMBER_OF_MTH);

		logger.info(new StringBuilder("*** acctId ***").append(acctId).toString());
		logger.info(new StringBuilder("*** emailOrFax ***").append(emailOrFax).toString());
		logger.info(new StringBuilder("*** numberOfMonth ***").append(numberOfMonth).toString());

		// Each of the three checks raises the error only when the field is exactly "?"; a null or
		// empty value passes on to the account lookup.
		if (!isEmptyOrNull(acctId) && acctId.equals("?")) {
			addError(MessageRepository.xaiAcctFieldMissing());
		} else if (!isEmptyOrNull(emailOrFax) && emailOrFax.equals("?")) {
			addError(MessageRepository.xaiAcctFieldMissing());
		} else if (!isEmptyOrNull(numberOfMonth) && numberOfMonth.equals("?")) {
			addError(MessageRepository.xaiAcctFieldMissing());
		} else {
			// The account id is used as received, without trimming.
			Account_Id accId = new Account_Id(acctId);

			if (notNull(accId.getEntity())) {
				AccountPersons accPers = accId.getEntity().getPersons();
				// There is no break, so every person flagged main customer gets a contact, and
				// CC_ID ends up holding the id of the last one.
				for (AccountPerson accPer : accPers) {//Main Customer
					if (accPer.getIsMainCustomer().isTrue()) {
						perId = accPer.fetchIdPerson().getId();

						logger.info(new StringBuilder("*** perId ***").append(perId).toString());
						if (notNull(perId)) {
							// Only "F" in either case picks fax; any other value, including "E",
							// takes the email branch.
							if (emailOrFax.equalsIgnoreCase("F")) {// Fax

								// The change set opened here is saved only after the
								// characteristic is created, so contact and characteristic are
								// saved together.
								startChanges();
								CustomerContact_DTO customerContactDTO = (CustomerContact_DTO) createDTO(
										CustomerContact.class);
								CustomerContactClass_Id ccId = new CustomerContactClass_Id("CCC");
								CustomerContactType custContType = new CustomerContactType_Id(ccId, "CCC-FAX")
										.getEntity();
								customerContactDTO.setCustomerContactTypeId(custContType.getId());
								customerContactDTO.setPreferredContactMethod(ContactMethodLookup.constants.FAX);
								customerContactDTO.setPersonId(perId);
								customerContactDTO.setContactDateTime(getSystemDateTime());

								// newEntity creates the contact and assigns its id, which the
								// characteristic key needs.
								customerContact = customerContactDTO.newEntity();
								CustomerContact_Id contact_Id = customerContact.getId();
								root.put(CmCreateCustomerContact_Gen.STRUCTURE.CC_ID, contact_Id);
								// Must follow the assignment of customerContact above, since it
								// reads that field.
								setCustomerCharVal();

								saveChanges();
							} else {// Email
								startChanges();
								CustomerContact_DTO customerContactDTO = (CustomerContact_DTO) createDTO(
										CustomerContact.class);

								CustomerContactClass_Id ccId = new CustomerContactClass_Id("CCC");
								CustomerContactType custContType = new CustomerContactType_Id(ccId, "CCC-EMAIL")
										.getEntity();
								customerContactDTO.setCustomerContactTypeId(custContType.getId());
								customerContactDTO.setPreferredContactMethod(ContactMethodLookup.constants.EMAIL);
								customerContactDTO.setPersonId(perId);
								customerContactDTO.setContactDateTime(getSystemDateTime());

								customerContact = customerContactDTO.newEntity();
								CustomerContact_Id contact_Id = customerContact.getId();
								root.put(CmCreateCustomerContact_Gen.STRUCTURE.CC_ID, contact_Id);
								// Same order as the fax branch: the contact must exist before its
								// characteristic is keyed to it.
								setCustomerCharVal();

								saveChanges();
							}

						}

					}
				}
			} else {
				// Unknown account id gives the same message as a "?" field.
				addError(MessageRepository.xaiAcctFieldMissing());
			}
		}
		logger.info(new StringBuilder("*** End TimeStamp- getCustomerContact() ***")
				.append(new Timestamp(System.currentTimeMillis())).toString());

		return root;
	}

	/**
	 * Method to set Customer Contact Characteristic value
	 */
	private void setCustomerCharVal() {
		logger.info(new StringBuilder("*** Start TimeStamp- setCustomerCharVal() ***")
				.append(new Timestamp(System.currentTimeMillis())).toString());

		// The key pairs characteristic type NMMTH with the new contact id, giving one such value
		// per contact.
		CustomerContactCharacteristic_Id contactCharacteristic_Id = new CustomerContactCharacteristic_Id(
				new CharacteristicType_Id("NMMTH"), customerContact.getId());
		CustomerContactCharacteristic_DTO cutCharacteristic_DTO = new CustomerContactCharacteristic_DTO();
		cutCharacteristic_DTO.setId(contactCharacteristic_Id);
		// The month count is stored as ad hoc text exactly as received, with no parsing.
		cutCharacteristic_DTO.setAdhocCharacteristicValue(numberOfMonth);
		// BigInteger.ONE.intValue() is 1, so the new row starts at version 1.
		cutCharacteristic_DTO.setVersion(BigInteger.ONE.intValue());

		// A failure here is printed and swallowed, so saveChanges still runs and the contact is
		// saved without the characteristic.
		try {
			cutCharacteristic_DTO.newEntity();

		} catch (Exception e) {
			e.printStackTrace();
		}

		logger.info(new StringBuilder("*** End TimeStamp- setCustomerCharVal() ***")
				.append(new Timestamp(System.currentTimeMillis())).toString());

	}

}
