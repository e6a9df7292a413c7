/*
 * Returns the current balance of one account as text. read loads the account named by the ACCT_ID
 * header, asks the CMAccountDue business component for the balance of that account id and puts the
 * result under ACCT_INFO.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMAccountDue;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmLoadExtensionCheck extends CmLoadExtensionCheck_Gen {
	public static Logger logger							= LoggerFactory
			.getLogger(CmLoadExtensionCheck.class);

	@SuppressWarnings("unchecked")
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		
		DataElement rootElement = new DataElement();
		String accountId = getInputHeader().get(
				STRUCTURE.HEADER.ACCT_ID);
		
		Account account = new Account_Id(accountId)
				.getEntity();
	
		if(account == null){	
			logger.info(" CmLoadExtensionCheck :: Invalid AccountId");	
			// An unknown account id is reported with a fixed message rather than with the id
			// itself.
			addError(MessageRepository.xaiRequiredFiledMissing("Account Id Invalid"));
		}

        CMAccountDue accdue = CMAccountDue.Factory.newInstance();
        BigDecimal amountDue= accdue.getAccCurrBalance(account.getId());
     
        // The balance is turned into text by string concatenation, so a null result would appear
        // as the text null.
        rootElement.put(CmLoadExtensionCheck_Gen.STRUCTURE.ACCT_INFO,amountDue+"");
		logger.info("CmLoadExtensionCheck :: customer requested for information for account:<<"+account+" amountDue "+amountDue);		
		return rootElement;
	}

	
}
