/*
 * Stand-in for the host framework: ServiceAgreementCreatorData, a holder of values handed between the code and the
 * host (made by ServiceAgreementCreatorData.Factory.newInstance() or new ServiceAgreementCreatorData_Impl()).
 */
package com.norritec.ccb.domain.customerinfo.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

public interface ServiceAgreementCreatorData {

	public Bool getShouldCreateFieldActivity();

	public void setShouldCreateFieldActivity(Bool value);

	public Bool getShouldExcludeCopySASP();

	public void setShouldExcludeCopySASP(Bool value);

	public Bool getShouldOverrideSAStatus();

	public void setShouldOverrideSAStatus(Bool value);

	public Money getRecurringChargeAmount();

	public void setRecurringChargeAmount(Money value);

	public ServicePoint getServicePoint();

	public void setServicePoint(ServicePoint value);

	public ServicePointType getServicePointType();

	public void setServicePointType(ServicePointType value);

	public static class Factory {

		public static ServiceAgreementCreatorData newInstance() {
			return new ServiceAgreementCreatorData_Impl();
		}
	}
}
