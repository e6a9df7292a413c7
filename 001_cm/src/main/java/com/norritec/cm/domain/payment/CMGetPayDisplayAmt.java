/*
 * Returns an account's current balance for display. read builds the account id from the ACCT_ID
 * header, asks a new CMAccountDue_Impl for the current balance, and puts the amount under
 * DISPLAY_AMT.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMGetPayDisplayAmt extends CMGetPayDisplayAmt_Gen {
	
	public static Logger logger = LoggerFactory.getLogger(CMGetPayDisplayAmt.class);
		/**
		 * There is one element per instance, reused by every read, so DISPLAY_AMT is overwritten
		 * each time.
		 */
		DataElement rootElement = new DataElement();
		@Override
		protected DataElement read(PageHeader arg0) throws ApplicationError {
			
			Account_Id accId = new Account_Id(getInputHeader().get(STRUCTURE.HEADER.ACCT_ID));
			CMAccountDue_Impl accountDueImple = new CMAccountDue_Impl();
			BigDecimal displayAmt = accountDueImple.getAccCurrBalance(accId);
			rootElement.put(STRUCTURE.DISPLAY_AMT, displayAmt);
			return rootElement;
		}
	


}
