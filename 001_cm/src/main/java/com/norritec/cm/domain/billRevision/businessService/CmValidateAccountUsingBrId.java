/*
 * Checks that the account of the bill revision named in the page header passes the user's data
 * access check. read trims the BR_ID header value, loads the bill revision, and trims its account
 * id. It passes that id under the key accountID to the CM-AccountSearchByAccountId search through
 * ExecuteBusinessService_Impl. If the search reports the account as not found, an error is added;
 * the returned element is always empty, so the outcome reaches the caller only through that error.
 */
package com.norritec.cm.domain.billRevision.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;

public class CmValidateAccountUsingBrId extends CmValidateAccountUsingBrId_Gen {

	String brId = null;
	String acctId = null;
	DataElement rootElement;
	private Account_Id accountId;
	/**
	 * This is the logger object, which is used for logging the exception, the messages that are loggers and so on.
	 */
	public final static Logger logger = LoggerFactory.getLogger(CmValidateAccountUsingBrId.class);


	/**
	 * @throws ApplicationError
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		this.rootElement = new DataElement();
		String brIdValue = header.get(CmValidateAccountUsingBrId_Gen.STRUCTURE.HEADER.BR_ID);
		// A missing header value stays null, so the checks below are skipped and no error is
		// raised; otherwise surrounding spaces are removed before the lookup.
		this.brId = brIdValue == null ? null : brIdValue.trim();

		logger.info("***********Validating Account ID using BR ID " + brId + " from BR-Revision Search UI. *********");

		if (notNull(this.brId) || this.brId != null) {

			BillRevision_Id billRevisionID = new BillRevision_Id(brId);

			// When no bill revision exists for the id, read returns without adding an error.
			if (notNull(billRevisionID.getEntity()) || billRevisionID.getEntity() != null) {

				this.accountId = billRevisionID.getEntity().getAccount().getId();
				String acctIdValue = accountId.getIdValue().toString().trim();

				// Checking the account against the user's data access security
				if (notNull(acctIdValue) || acctIdValue != null) {

					logger.info(" ********** Validating Account ID " + acctIdValue
							+ " as per User's Data Access Security. *********");
					HashMap<String, String> acctIdHM = new HashMap<>();
					acctIdHM.put("accountID", acctIdValue);

					ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl();

					if (!eBS.ifAcctIDExists("CM-AccountSearchByAccountId", acctIdHM)) {
						logger.info(" ************ Account ID " + acctIdValue
								+ " is not valid as per User's Data Access Security. *********");
						this.addError(MessageRepository.pleaseEnterValidAccount());
					} else {
						logger.info(" ************ Account ID " + acctIdValue
								+ " is  Valid as per User's Data Access Security. *********");

					}
				}
			}
		}
		return rootElement;
	}
}
