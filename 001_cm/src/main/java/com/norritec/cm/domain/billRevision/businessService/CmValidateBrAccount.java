/*
 * Checks that the account id in the page header passes the user's data access check by passing it
 * under the key accountID to the CM-AccountSearchByAccountId search. A negative result adds the
 * please-enter-valid-account error, and an empty element is returned either way.
 */
package com.norritec.cm.domain.billRevision.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;

public class CmValidateBrAccount extends CmValidateBrAccount_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmValidateBrAccount.class);
	String acctId = null;
	DataElement rootElement;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		this.rootElement = new DataElement();
		// Unlike the bill revision variant, the header value is used untrimmed, and a missing
		// value skips the check without any error.
		this.acctId = header.get(CmValidateBrAccount_Gen.STRUCTURE.HEADER.ACCT_ID);

		if (notNull(this.acctId) || acctId != null) {
			logger.info(" ********** Validating Account ID " + acctId
					+ " as per User's Data Access Security. *********");
			HashMap<String, String> acctIdHM = new HashMap<>();
			acctIdHM.put("accountID", acctId);

			ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl();

			if (!eBS.ifAcctIDExists("CM-AccountSearchByAccountId", acctIdHM)) {
				logger.info(" ************ Account ID " + acctId
						+ " is not valid as per User's Data Access Security. *********");
				this.addError(MessageRepository.pleaseEnterValidAccount());
			} else {
				logger.info(" ************ Account ID " + acctId
						+ " is  Valid as per User's Data Access Security. *********");

			}
		}
		return rootElement;
	}
}
