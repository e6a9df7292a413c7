/*
 * Defines a business component that computes a late-payment surcharge amount for an account.
 * Callers get an instance from the current session through the nested Factory.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public interface CmLpscSbmCalculationBill extends BusinessComponent{
	
	BigDecimal calculateLpscForSbmBil(Account_Id accId);
	
	public static class Factory {
		public static CmLpscSbmCalculationBill newInstance() {
			// Looks up the registered implementation from the current session on every call.
			return (CmLpscSbmCalculationBill) SessionHolder.getSession().getBusinessComponent(CmLpscSbmCalculationBill.class);
		}
	}
}
