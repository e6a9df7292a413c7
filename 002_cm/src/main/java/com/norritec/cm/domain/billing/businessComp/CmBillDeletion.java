package com.norritec.cm.domain.billing.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public interface CmBillDeletion extends BusinessComponent {

	/**
	 * The bill's segments are removed before the bill itself.
	 */
	public void deletePendingBillSegmentAndBills(Bill_Id billId);

	public void deleteAdjustments(Account_Id accountId);

	public void deletePendingBillsofAccounts(Account acct);

	/** This class is used to create a new instance of the Business Component. */
	public class Factory {

		/** Method to instantiate the CmBillDeletion business component. */
		public static CmBillDeletion newInstance() {
			// The implementation comes from the current session, so this needs an active session.
			return (CmBillDeletion) SessionHolder.getSession().getBusinessComponent(
					CmBillDeletion.class);
		}
	}
}
