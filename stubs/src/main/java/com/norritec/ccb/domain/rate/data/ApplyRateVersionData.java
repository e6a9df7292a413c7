/*
 * Stand-in for the host framework: ApplyRateVersionData, a holder of values handed between the code and the
 * host (made by ApplyRateVersionData.Factory.newInstance() or new ApplyRateVersionData_Impl()).
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.datatypes.Date;

public interface ApplyRateVersionData {

	public Date getRateVersionPeriodStartDate();

	public void setRateVersionPeriodStartDate(Date value);

	public Date getRateVersionPeriodEndDate();

	public void setRateVersionPeriodEndDate(Date value);

	public static class Factory {

		public static ApplyRateVersionData newInstance() {
			return new ApplyRateVersionData_Impl();
		}
	}
}
