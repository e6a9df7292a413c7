/*
 * Stand-in for the host framework: RecurringChargeInformationData, a holder of values handed between the code and the
 * host (made by RecurringChargeInformationData.Factory.newInstance() or new RecurringChargeInformationData_Impl()).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.datatypes.Money;

public interface RecurringChargeInformationData {

	public Money getRecurringChargeAmount();

	public void setRecurringChargeAmount(Money value);

	public Money getProratedRecurringChargeAmount();

	public void setProratedRecurringChargeAmount(Money value);

	public static class Factory {

		public static RecurringChargeInformationData newInstance() {
			return new RecurringChargeInformationData_Impl();
		}
	}
}
