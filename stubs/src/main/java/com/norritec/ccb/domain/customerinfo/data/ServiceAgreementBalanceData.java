/*
 * Stand-in for the host framework: ServiceAgreementBalanceData, a holder of values handed between the code and the
 * host (made by ServiceAgreementBalanceData.Factory.newInstance() or new ServiceAgreementBalanceData_Impl()).
 */
package com.norritec.ccb.domain.customerinfo.data;

import com.norritec.base.api.datatypes.Money;

public interface ServiceAgreementBalanceData {

	public Money getCurrentAmount();

	public void setCurrentAmount(Money value);

	public Money getTotalAmount();

	public void setTotalAmount(Money value);

	public static class Factory {

		public static ServiceAgreementBalanceData newInstance() {
			return new ServiceAgreementBalanceData_Impl();
		}
	}
}
