/*
 * Declares two account checks, each taking a billable-to date and returning whether a bill, or an
 * HV bill, should be generated, plus a Factory that obtains the implementation from the session.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

public interface ExistingBillBusinessComp extends BusinessComponent {

	public boolean generateBillOrNot(Account account, Date billableTo);
	
	public boolean generateHVBillOrNot(Account account, Date billableTo);

	
	/**
	 * <pre>
	 * Auto-generated business component import for given BO for reuse
	 * </pre>
	 */
	public static class Factory {

		public static ExistingBillBusinessComp newInstance() {
			return (ExistingBillBusinessComp) SessionHolder.getSession().getBusinessComponent(
					ExistingBillBusinessComp.class);
		}

	}
}
