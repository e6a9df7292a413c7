package com.norritec.cm.domain.cac.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/**
 * Amounts use ICU BigDecimal (com.ibm.icu.math), not java.math.BigDecimal, so callers must convert
 * between them.
 */
public  interface  CmCACgetSumOfDueForAccount extends BusinessComponent{
	
	
	/*Factory that obtains this business component from the session */
	 public static class Factory {
		 public static CmCACgetSumOfDueForAccount newInstance() {
			// The implementation comes from the current session rather than being constructed, so
			// this needs an active session.
			return (CmCACgetSumOfDueForAccount) SessionHolder.getSession().getBusinessComponent(CmCACgetSumOfDueForAccount.class);
		}
		
	}
	
	/**
	 * Sum of amounts due for the given account, limited by a number of days
	 * @param account_Id
	 * @param days
	 * @return the sum due
	 */
	public BigDecimal getSumOfDueForAccount(Account_Id account_Id, int days);
	
	
	/**
	 * Sum of amounts due for the given account
	 * @param account_id
	 * @return the sum due
	 */
	public BigDecimal getSumOfDueForAccount(Account_Id account_id);

}
