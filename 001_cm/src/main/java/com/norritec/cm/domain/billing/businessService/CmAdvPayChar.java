/*
 * Marks an account for advance payment by setting its CM_ADPAY characteristic to Y. The account
 * comes from the trimmed ACCT_ID header, and CCBUtils looks up the characteristic's current value.
 * That value decides between adding a new characteristic dated with the system date and updating
 * the existing one. Both paths answer S in STATE_LBL.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAdvPayChar extends CmAdvPayChar_Gen {
	Logger logger = LoggerFactory.getLogger(CmAdvPayChar.class);
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("*********start of the read function**********");

		// The header value is trimmed before the account lookup, so surrounding spaces in the
		// request do not change which account is loaded.
		String actId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		Account acctid = new Account_Id(actId).getEntity();
		logger.info("fetched acct Id " + acctid);

		String advancePaymentChar = "CM_ADPAY";

		logger.info("Given char type is " + " " + advancePaymentChar);

		CharacteristicType charType = new CharacteristicType_Id(advancePaymentChar).getEntity();

		String charValue = ccbUtils.retrieveAccountCharacteristicValues(acctid, charType);
		// Only a non-null empty string counts as "no characteristic"; a null value falls to the
		// update branch along with any non-empty value.
		if ((notNull(charValue)) && (charValue.equalsIgnoreCase(""))) {
logger.info("********No char is found on the account ********");
			ccbUtils.addAccountChar(acctid, charType, getSystemDateTime().getDate(), "Y");
			root.put(STRUCTURE.STATE_LBL, "S");
			logger.info("account char added");
			return root;

		} else {
		logger.info("*****char is found on the account******* ");
		ccbUtils.updateAccontCharVal(acctid, charType, "Y");

			root.put(STRUCTURE.STATE_LBL, "S");	
			logger.info("account char updated");
			return root;
		}

	
	}
}
