/*
 * Builds a reply for the account id in the input header, holding the primary name of the account's
 * main customer, an email flag and a fax flag. read hands off to getConsumerCommunicationDet,
 * which fills the shared root element by walking the account's persons. EMAIL_FLAG is Y when the
 * person's trimmed email is not blank, and FAX_FLAG is Y when one of the person's phones has type
 * FAX. An account id that is null, blank or "?" leaves root untouched, and an id with no account
 * entity adds an error instead.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmGetConsumerCommunicationDet extends CmGetConsumerCommunicationDet_Gen {
	
	// declare the object for data element
	DataElement root = new DataElement();
	
	PreparedStatement preparedStatement = null;
	public static Logger logger = LoggerFactory.getLogger(CmGetAccountPreference.class);
	
	private String acctId;
	private String perName;
	private String emailId;
	private Person_Id perId;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = getConsumerCommunicationDet(header);
		return root;
	}

	/** This method will check the filed attributes received from header 
	 * @param header , -  This is the page header object
	 * @return root , - This is data element object 
	 */
	public DataElement getConsumerCommunicationDet(PageHeader header) {

		// Get Acctid
		acctId = this.getInputHeader().get(
				STRUCTURE.HEADER.ACCT_ID);

		// "?" is treated like a missing id: no error is added and no fields are written.
		if (notNull(acctId) && !acctId.equals("?")
				&& StringUtilities.notEmptyOrBlank(acctId)) {

			Account_Id accId = new Account_Id(acctId);

			if (notNull(accId.getEntity())) {
				AccountPersons accPers = accId.getEntity().getPersons();

				for (AccountPerson accPer : accPers) {
					// Only persons flagged as main customer are used; if several are flagged, each
					// one writes the same three fields in turn.
					if (accPer.getIsMainCustomer().isTrue()) {

						perId = accPer.fetchIdPerson().getId();
						if (notNull(perId)) {
							perName = perId.getEntity().getPersonPrimaryName();
							root.put(STRUCTURE.ENTITY_NAME, perName);

							// getting email id
							emailId = CommonUtils.CheckNull(accPer.fetchIdPerson().getEmailAddress()).trim();

							if (StringUtilities.notEmptyOrBlank(emailId)) {
								root.put(STRUCTURE.EMAIL_FLAG, "Y");
							} else {
								root.put(STRUCTURE.EMAIL_FLAG, "N");
							}

							PersonPhones pPhns = accPer.fetchIdPerson()
									.getPhones();
							if (pPhns.size() > 0) {

								// The loop stops at the first FAX phone, so the last value written
								// is Y when any phone type trims to FAX in any letter case, and N
								// otherwise; for types CELL then FAX it writes N, then Y.
								for (PersonPhone pPhn : pPhns) {
									
									// getting fax flag
									if (pPhn.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase("FAX")) {
										root.put(STRUCTURE.FAX_FLAG, "Y");
										break;
									}else{
										root.put(STRUCTURE.FAX_FLAG, "N");
									}

								}
							}else{
								root.put(STRUCTURE.FAX_FLAG, "N");
							}

						} else {
							// A main customer with no person id still gets all three fields, with
							// an empty name and both flags N.
							root.put(STRUCTURE.ENTITY_NAME, "");
							root.put(STRUCTURE.EMAIL_FLAG, "N");
							root.put(STRUCTURE.FAX_FLAG, "N");
						}
					}
				}
			} else {
				addError(MessageRepository.xaiAcctFieldMissing());
			}
		}

		return root;
	}
}
