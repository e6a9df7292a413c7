/*
 * Returns the current balance of the account named in header CHAR_FLD1 as text in CHAR_FLD2, using
 * CMAccountDue_Impl.getAccCurrBalance.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmGetOutStandingAmount extends CmGetOutStandingAmount_Gen {
	DataElement root = new DataElement();
	private static final Logger logger = LoggerFactory.getLogger(CmGetOutStandingAmount.class);

	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		// The account id is used as received, without trimming.
		String acctid = getInputHeader().get(CmGetOutStandingAmount_Gen.STRUCTURE.HEADER.CHAR_FLD1);
		logger.info("acctid>>>>" + acctid);
		CMAccountDue_Impl CMAccountDue_Impl = new CMAccountDue_Impl();
		// The balance is an ICU BigDecimal, not java.math, so its toString form is the text
		// callers get back.
		BigDecimal amount = CMAccountDue_Impl.getAccCurrBalance(new Account_Id(acctid));
		logger.info("amount>>>>" + amount);
		root.put(CmGetOutStandingAmount_Gen.STRUCTURE.CHAR_FLD2, amount.toString());

		return root;
	}
}
