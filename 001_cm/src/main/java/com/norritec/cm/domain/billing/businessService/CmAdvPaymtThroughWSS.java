/*
 * Sets an account's CM_ADPAY characteristic to Y, but only when the caller's CHAR_VAL header says
 * Y. An eligible request looks up the current value for the ACCT_ID account. It adds the
 * characteristic with the system date when none is present and updates it otherwise, answering S
 * in STATUS_LBL. Any other flag leaves the account untouched and answers F with a fixed text in
 * DESCR.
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
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAdvPaymtThroughWSS extends CmAdvPaymtThroughWSS_Gen {
Logger logger = LoggerFactory.getLogger(CmAdvPaymtThroughWSS.class);
DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
logger.info("*********start of the read function**********");
		
		String advpaymentflg = getInputHeader().getString(STRUCTURE.HEADER.CHAR_VAL).trim();
		logger.info("Advance Payment flag is " + advpaymentflg);	
			
		// The check ignores case after trimming, so " y " qualifies, while "N" or an empty header
		// goes to the rejection branch.
		if(advpaymentflg.equalsIgnoreCase("Y")) 
		{ 
			String actId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
			Account acctid = new Account_Id(actId).getEntity();
			logger.info("fetched acct Id " + acctid);

			String advancePaymentChar = "CM_ADPAY";
			logger.info("Given char type is " + " " + advancePaymentChar);

			CharacteristicType charType = new CharacteristicType_Id(advancePaymentChar).getEntity();
			String charValue = ccbUtils.retrieveAccountCharacteristicValues(acctid, charType);
			
			// Unlike CmAdvPayChar, null, empty and whitespace-only values all count as missing
			// here, so each of them leads to an add rather than an update.
			if 	(StringUtilities.isBlankOrNull(charValue)){
				logger.info("********No char is found on the account ********");
				ccbUtils.addAccountChar(acctid, charType, getSystemDateTime().getDate(), "Y");
				root.put(STRUCTURE.STATUS_LBL, "S");
				logger.info("account char added");
				return root;
		} else {
				logger.info("*****char is found on the account******* ");
				ccbUtils.updateAccontCharVal(acctid, charType, "Y");
				root.put(STRUCTURE.STATUS_LBL, "S");	
				logger.info("account char updated");
				return root;
			}	
		} else 
{ 
logger.info("***Not Eligible For Advance Payment****");
root.put(STRUCTURE.STATUS_LBL, "F");
root.put(STRUCTURE.DESCR, "NOT ELIGIBLE FOR ADVANCE PAYMENT");
return root;
}
		
	}

	
}
