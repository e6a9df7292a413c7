package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public interface CmPaymentRebateValidate extends BusinessComponent {

	/**
	 * Returns that row while the rebate still applies, otherwise null.
	 */
	public QueryResultRow validateRebate(Account_Id account_Id, Date acctDate);
	public void updateStatus(Account_Id acct, String paymentEventId,
			Date paymentEventDate);
	public void updatePaymentRebateStatusToReject(Account_Id acct, String paymentEventId,
			Date paymentEventDate);
	/**
	 * This class is used to provide a factory method that can be used to obtain a
	 * new instance of this business component.
	 */
	public static class Factory {
		public static CmPaymentRebateValidate newInstance() {
			return (CmPaymentRebateValidate) SessionHolder.getSession().getBusinessComponent(CmPaymentRebateValidate.class);
		}
	}
	
}
