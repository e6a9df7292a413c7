package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/**
 * Business component for payment display amounts. Get instances through Factory from the current
 * session.
 */
public interface CMDispAmtForPayment extends BusinessComponent {
	
	/**
	 * Current balance for the given account.
	 */
	public BigDecimal getAccountCurrentBalance(Account_Id accountId);

	public BigDecimal checkForToDoApproval(String toDoType);

	/**
	 * Factory for instances of the <code>CMDispAmtForPayment</code> business component.
	 */
	public static class Factory {
	
		/**
		 * Returns a new instance of a class which implements the <code>CMDispAmtForPayment</code> business component.
		 */
		public static CMDispAmtForPayment newInstance() {
			return (CMDispAmtForPayment) SessionHolder.getSession().getBusinessComponent(CMDispAmtForPayment.class);
		}
	}
}
