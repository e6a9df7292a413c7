/*
 * Stand-in for the host framework: the plain holder behind CustomerClassPaymentDistributionData.
 */
package com.norritec.ccb.domain.admin.customerClass;

import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public class CustomerClassPaymentDistributionData_Impl implements CustomerClassPaymentDistributionData {

	private Money creditAmount;
	private ServiceAgreement serviceAgreement;

	public Money getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(Money value) {
		this.creditAmount = value;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreement;
	}

	public void setServiceAgreement(ServiceAgreement value) {
		this.serviceAgreement = value;
	}
}
