/*
 * Stand-in for the host framework: the plain holder behind ServiceAgreementRateScheduleData.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;

public class ServiceAgreementRateScheduleData_Impl implements ServiceAgreementRateScheduleData {

	private ServiceAgreementType saType;
	private RateSchedule rateSchedule;
	private Date accountingDate;
	private Date startDate;
	private Date endDate;

	public ServiceAgreementType getSaType() {
		return saType;
	}

	public void setSaType(ServiceAgreementType value) {
		this.saType = value;
	}

	public RateSchedule getRateSchedule() {
		return rateSchedule;
	}

	public void setRateSchedule(RateSchedule value) {
		this.rateSchedule = value;
	}

	public Date getAccountingDate() {
		return accountingDate;
	}

	public void setAccountingDate(Date value) {
		this.accountingDate = value;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date value) {
		this.startDate = value;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date value) {
		this.endDate = value;
	}
}
