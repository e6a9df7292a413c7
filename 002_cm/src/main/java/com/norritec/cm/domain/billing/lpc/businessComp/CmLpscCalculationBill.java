/*
 * Declares a business component with one operation that takes a bill id and returns a boolean. Its
 * nested Factory obtains the implementation from the current session's component lookup, keyed by
 * this interface.
 */
package com.norritec.cm.domain.billing.lpc.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;

public interface CmLpscCalculationBill extends BusinessComponent {
	
	public boolean calculateAndLevyLpscForBil(Bill_Id billId);

	  public static class Factory {
	    public static CmLpscCalculationBill newInstance() {
	      return (CmLpscCalculationBill)SessionHolder.getSession().getBusinessComponent(CmLpscCalculationBill.class);
	    }
	  }
}
