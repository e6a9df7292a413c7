package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

/**
 * Business component for account and service agreement balances. Get instances through Factory,
 * which asks the current session for the implementation.
 */
public interface CMAccountDue extends BusinessComponent {
	
	//Not Considering Dissconected Complete Amount
	public BigDecimal getAccCurrBalance(Account_Id paramAccount_Id);
	
	public BigDecimal getAccCurrBalanceRebate(Account_Id paramAccount_Id);
	
	/**
	 * Same as the one-argument form, except the caller passes the rebate to subtract instead of it
	 * being looked up.
	 */
	public BigDecimal getAccCurrBalance(Account_Id paramAccount_Id, BigDecimal paramBigDecimal);
	
	/**
	 * Balance of a single service agreement.
	 */
	public BigDecimal getSACurrentBalance(ServiceAgreement_Id paramServiceAgreement_Id);
	
	
	/**
	 * Factory for instances of the <code>CMAccountDue</code> business component.
	 */
	public static class Factory {
	
		/**
		 * Returns a new instance of a class which implements the <code>CMAccountDue</code> business component.
		 */
		public static CMAccountDue newInstance() {
			return (CMAccountDue) SessionHolder.getSession().getBusinessComponent(CMAccountDue.class);
		}
	}
}
