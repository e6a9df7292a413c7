/*
 * Declares a business component that returns an account's balance and one service agreement's
 * balance as ICU BigDecimal values; the nested Factory fetches the implementation held by the
 * current session.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public interface CmAccountDue extends BusinessComponent {
	public BigDecimal getAccCurrBalance(Account_Id accId);

	public BigDecimal getSACurrentBalance(ServiceAgreement_Id said);

	/**
	 * The factory for this business component.
	 */
	public static class Factory {

		public static CmAccountDue newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CmAccountDue.class);
		}
	}
}
