/*
 * Stand-in for the host framework: CustomerClassPaymentDistributionData, a holder of values handed between the code and the
 * host (made by CustomerClassPaymentDistributionData.Factory.newInstance() or new CustomerClassPaymentDistributionData_Impl()).
 */
package com.norritec.ccb.domain.admin.customerClass;

import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface CustomerClassPaymentDistributionData {

	public Money getCreditAmount();

	public void setCreditAmount(Money value);

	public ServiceAgreement getServiceAgreement();

	public void setServiceAgreement(ServiceAgreement value);

	public static class Factory {

		public static CustomerClassPaymentDistributionData newInstance() {
			return new CustomerClassPaymentDistributionData_Impl();
		}
	}
}
