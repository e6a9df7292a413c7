/*
 * Stand-in for the host framework: the plain holder behind ApplyRateVersionData.
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.datatypes.Date;

public class ApplyRateVersionData_Impl implements ApplyRateVersionData {

	private Date rateVersionPeriodStartDate;
	private Date rateVersionPeriodEndDate;

	public Date getRateVersionPeriodStartDate() {
		return rateVersionPeriodStartDate;
	}

	public void setRateVersionPeriodStartDate(Date value) {
		this.rateVersionPeriodStartDate = value;
	}

	public Date getRateVersionPeriodEndDate() {
		return rateVersionPeriodEndDate;
	}

	public void setRateVersionPeriodEndDate(Date value) {
		this.rateVersionPeriodEndDate = value;
	}
}
