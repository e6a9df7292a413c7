/*
 * Stand-in for the host framework: the plain holder behind RecurringChargeInformationData.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.datatypes.Money;

public class RecurringChargeInformationData_Impl implements RecurringChargeInformationData {

	private Money recurringChargeAmount;
	private Money proratedRecurringChargeAmount;

	public Money getRecurringChargeAmount() {
		return recurringChargeAmount;
	}

	public void setRecurringChargeAmount(Money value) {
		this.recurringChargeAmount = value;
	}

	public Money getProratedRecurringChargeAmount() {
		return proratedRecurringChargeAmount;
	}

	public void setProratedRecurringChargeAmount(Money value) {
		this.proratedRecurringChargeAmount = value;
	}
}
