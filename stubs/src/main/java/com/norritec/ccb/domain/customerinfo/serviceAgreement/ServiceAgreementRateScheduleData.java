/*
 * Stand-in for the host framework: ServiceAgreementRateScheduleData, a holder of values handed between the code and the
 * host (made by ServiceAgreementRateScheduleData.Factory.newInstance() or new ServiceAgreementRateScheduleData_Impl()).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;

public interface ServiceAgreementRateScheduleData {

	public ServiceAgreementType getSaType();

	public void setSaType(ServiceAgreementType value);

	public RateSchedule getRateSchedule();

	public void setRateSchedule(RateSchedule value);

	public Date getAccountingDate();

	public void setAccountingDate(Date value);

	public Date getStartDate();

	public void setStartDate(Date value);

	public Date getEndDate();

	public void setEndDate(Date value);

	public static class Factory {

		public static ServiceAgreementRateScheduleData newInstance() {
			return new ServiceAgreementRateScheduleData_Impl();
		}
	}
}
