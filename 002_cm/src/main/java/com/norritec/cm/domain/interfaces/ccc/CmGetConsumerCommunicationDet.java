/*
 * Answers an account-id query with the main customer's name and two Y/N flags: whether that person
 * has an email address and whether any of their phones has type FAX. read() delegates to
 * getConsumerCommunicationDet, which reads the ACCT_ID header, walks the account's persons and
 * writes results into the shared root element, which it then returns.
 */
package com.norritec.cm.domain.interfaces.ccc;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Timestamp;

public class CmGetConsumerCommunicationDet extends
		CmGetConsumerCommunicationDet_Gen {
	/**
	 * Output element; getConsumerCommunicationDet fills it and read() returns it as the page
	 * result.
	 */
	DataElement root = new DataElement();
	PreparedStatement preparedStatement = null;
	public static Logger logger = LoggerFactory
			.getLogger(CmGetAccountPreference.class);
	private String acctId;
	private String perName;
	private String emailId;
	private Person_Id perId;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = getConsumerCommunicationDet(header);
		return root;
	}

	public DataElement getConsumerCommunicationDet(PageHeader header) {

		logger.info("*** Start TimeStamp- getConsumerCommunicationDet()" + " ***"
				+ new Timestamp(System.currentTimeMillis()));
		
		
		acctId = getInputHeader().get(
				CmGetConsumerCommunicationDet_Gen.STRUCTURE.HEADER.ACCT_ID);
		// An id that is null, blank or the single character ? counts as absent: no fields are set
		// and no error is added, so an empty root is returned.
		if (notNull(acctId) && !(acctId.equals("?")) && StringUtilities
				.notEmptyOrBlank(acctId)) {

			Account_Id accId = new Account_Id(acctId);
			// An id with no matching account adds the missing-account message instead of results.
			if (notNull(accId.getEntity())) {

				AccountPersons accPers = accId.getEntity()
						.getPersons();

				for (AccountPerson accPer : accPers) {

					// Only main-customer rows write output; if several were flagged, each later
					// one would overwrite the earlier fields.
					if (accPer.getIsMainCustomer().isTrue()) {
						perId = accPer.fetchIdPerson().getId();
						if (notNull(perId)) {
							perName = perId.getEntity()
									.getPersonPrimaryName();
							root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.ENTITY_NAME,
									perName);

							emailId = CommonUtils.CheckNull(accPer.fetchIdPerson().getEmailAddress()).trim();
							// EMAIL_FLAG is Y when the trimmed address has any non-blank
							// character, otherwise N.
							if (StringUtilities.notEmptyOrBlank(emailId)) {
								root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.EMAIL_FLAG,
										"Y");
							} else {
								root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.EMAIL_FLAG,
										"N");
							}

							PersonPhones pPhns = accPer.fetchIdPerson()
									.getPhones();
							if (pPhns.size() > 0) {

								for (PersonPhone pPhn : pPhns) {
									// The phone type code is trimmed and compared ignoring case. A
									// non-FAX phone writes N, and the first FAX phone writes Y and
									// ends the loop. So for types HOME then FAX the flag goes N
									// then Y, and for FAX then HOME it is Y at once.
									if (pPhn.getPhoneType().getId()
											.getIdValue().trim()
											.equalsIgnoreCase("FAX")) {
										root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.FAX_FLAG,
												"Y");
										break;
									}
									else
										root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.FAX_FLAG,
												"N");

								}

							}

							else
								root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.FAX_FLAG,
										"N");

						}

						else {
							// Without a person id the main customer still gets a result: a blank
							// name and both flags N.
							root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.ENTITY_NAME, "");
							root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.EMAIL_FLAG,
									"N");
							root.put(CmGetConsumerCommunicationDet_Gen.STRUCTURE.FAX_FLAG,
									"N");

						}

					}

				}

			} else {
				addError(MessageRepository.xaiAcctFieldMissing());
			}
		}

		logger.info("*** End TimeStamp- getConsumerCommunicationDet()" + " ***"
				+ new Timestamp(System.currentTimeMillis()));
		return root;
	}
}
