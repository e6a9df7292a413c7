/*
 * Creates a customer contact for the main customer of an account on a read call, and returns the
 * new contact's id. The account id, fax-or-email flag and month count are read from the input
 * header, and an error is added as soon as the first of them equals "?". Otherwise, for each
 * main-customer person on the account, a contact of class "CCC" is built with type "CCC-FAX" or
 * "CCC-EMAIL", its id is put under CC_ID and a "NMMTH" characteristic holding the month count is
 * attached, all between startChanges and saveChanges. setCustomerCharVal reads the customerContact
 * field, so it must run after that field is assigned.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;

public class CmCreateCustomerContact extends CmCreateCustomerContact_Gen
{
	/**
	 * Instance state shared between read and getCustomerContact; the same element is filled and
	 * returned.
	 */
	DataElement root = new DataElement();
	private String acctId;
	private String emailOrFax;
	private String numberOfMonth;
	private Person_Id perId;
	CustomerContact customerContact;
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = getCustomerContact(header);
		return root;
	}

	public DataElement getCustomerContact(PageHeader header) {
		
		acctId = this.getInputHeader().get(CmCreateCustomerContact_Gen.STRUCTURE.HEADER.ACCT_ID);
		emailOrFax = this.getInputHeader().get(CmCreateCustomerContact_Gen.STRUCTURE.HEADER.FAX_OR_EMAIL_FLAG);
		numberOfMonth = this.getInputHeader().get(CmCreateCustomerContact_Gen.STRUCTURE.HEADER.NUMBER_OF_MTH);
		
		// The checks run in order, so only the first field equal to "?" raises the error; empty or
		// null values are not caught here and go on to the else branch.
		if (!isEmptyOrNull(acctId) && acctId.equals("?")) {
			addError(MessageRepository.xaiAcctFieldMissing());
		}else if (!isEmptyOrNull(emailOrFax) && emailOrFax.equals("?")) {
			addError(MessageRepository.xaiAcctFieldMissing());
		}else if (!isEmptyOrNull(numberOfMonth) && numberOfMonth.equals("?")) {
			addError(MessageRepository.xaiAcctFieldMissing());
		}
		else {
			Account_Id accId = new Account_Id(acctId);
			// An account id that resolves to no entity gets the same missing-field error as a "?"
			// value.
			if(notNull(accId.getEntity()))
			{
				AccountPersons accPers = accId.getEntity().getPersons() ;
				// Every person flagged as main customer gets a contact of their own, so an account
				// with two main customers produces two contacts.
				for(AccountPerson accPer: accPers)
				{
					if(accPer.getIsMainCustomer().isTrue())
					{
						perId = accPer.fetchIdPerson().getId();
						if(notNull(perId))
						{
							// "F" or "f" selects fax; any other flag value, such as "E", falls
							// through to the email branch.
							if(emailOrFax.equalsIgnoreCase("F"))
							{
								// Each contact is created between its own startChanges and
								// saveChanges.
								startChanges();
								CustomerContact_DTO customerContactDTO = createDTO(CustomerContact.class);
								CustomerContactClass_Id ccId = new CustomerContactClass_Id("CCC");
								CustomerContactType custContType= new CustomerContactType_Id(ccId, "CCC-FAX").getEntity();
								customerContactDTO.setCustomerContactTypeId(custContType.getId());
								customerContactDTO.setPreferredContactMethod(ContactMethodLookup.constants.FAX);
								customerContactDTO.setPersonId(perId);
								customerContactDTO.setContactDateTime(getSystemDateTime());
								// newEntity creates the contact and assigns its id, which is read
								// on the next line and then used by setCustomerCharVal.
								customerContact = customerContactDTO.newEntity();
								CustomerContact_Id contact_Id = customerContact.getId();
								root.put(CmCreateCustomerContact_Gen.STRUCTURE.CC_ID, contact_Id);
								// Must come after customerContact is assigned, because the
								// characteristic id is built from that field's id.
								setCustomerCharVal();
								saveChanges();}
							else
							{
								startChanges();
								CustomerContact_DTO customerContactDTO = createDTO(CustomerContact.class);
								CustomerContactClass_Id ccId = new CustomerContactClass_Id("CCC");
								CustomerContactType custContType= new CustomerContactType_Id(ccId, "CCC-EMAIL").getEntity();
								customerContactDTO.setCustomerContactTypeId(custContType.getId());
								customerContactDTO.setPreferredContactMethod(ContactMethodLookup.constants.EMAIL);
								customerContactDTO.setPersonId(perId);
								customerContactDTO.setContactDateTime(getSystemDateTime());
								customerContact = customerContactDTO.newEntity();
								CustomerContact_Id contact_Id = customerContact.getId();
								root.put(CmCreateCustomerContact_Gen.STRUCTURE.CC_ID, contact_Id);
								setCustomerCharVal();
								saveChanges();
							}
						}
					}
				}
			}
			else {
				addError(MessageRepository.xaiAcctFieldMissing());
			}
		}
		return root;
	}
	
	/**
	 * Attaches the month count to the contact held in the customerContact field as an ad hoc
	 * characteristic of type "NMMTH".
	 */
	private void setCustomerCharVal()
	{
		CustomerContactCharacteristic_Id contactCharacteristic_Id =  new CustomerContactCharacteristic_Id(
				new CharacteristicType_Id("NMMTH"), customerContact.getId());
		CustomerContactCharacteristic_DTO cutCharacteristic_DTO = new CustomerContactCharacteristic_DTO();
		cutCharacteristic_DTO.setId(contactCharacteristic_Id);
		// The month string is stored exactly as it came from the header, with no parsing, so "12"
		// is stored as "12".
		cutCharacteristic_DTO.setAdhocCharacteristicValue(numberOfMonth);
		// The version is set to 1, taken from BigInteger.ONE.
		cutCharacteristic_DTO.setVersion(BigInteger.ONE.intValue());
		try
		{
			cutCharacteristic_DTO.newEntity();
		}
		catch(Exception e)
		{
			// A failure here is printed and not rethrown, so control returns to the caller, which
			// goes on to call saveChanges.
			e.printStackTrace();
		}
		
	}
}
