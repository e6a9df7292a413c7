/*
 * Stand-in for the host framework: the plain holder behind ServiceAgreementBalanceData.
 */
package com.norritec.ccb.domain.customerinfo.data;

import com.norritec.base.api.datatypes.Money;

public class ServiceAgreementBalanceData_Impl implements ServiceAgreementBalanceData {

	private Money currentAmount;
	private Money totalAmount;

	public Money getCurrentAmount() {
		return currentAmount;
	}

	public void setCurrentAmount(Money value) {
		this.currentAmount = value;
	}

	public Money getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Money value) {
		this.totalAmount = value;
	}
}
