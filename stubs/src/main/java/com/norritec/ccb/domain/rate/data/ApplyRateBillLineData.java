/*
 * Stand-in for the host framework: ApplyRateBillLineData, a holder of values handed between the code and the
 * host (made by ApplyRateBillLineData.Factory.newInstance() or new ApplyRateBillLineData_Impl()).
 */
package com.norritec.ccb.domain.rate.data;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent;
import java.math.BigInteger;
import java.util.List;

public interface ApplyRateBillLineData {

	public RateComponent getRateComponent();

	public void setRateComponent(RateComponent value);

	public Currency getCurrency();

	public void setCurrency(Currency value);

	public BigDecimal getRateComponentValue();

	public void setRateComponentValue(BigDecimal value);

	public List<BillCalculationLineData> getBillCalculationLineDataList();

	public void setBillCalculationLineDataList(List<BillCalculationLineData> value);

	public BigInteger getRateVersionDays();

	public void setRateVersionDays(BigInteger value);

	public Date getRateVersionPeriodStartDate();

	public void setRateVersionPeriodStartDate(Date value);

	public Date getRateVersionPeriodEndDate();

	public void setRateVersionPeriodEndDate(Date value);

	public static class Factory {

		public static ApplyRateBillLineData newInstance() {
			return new ApplyRateBillLineData_Impl();
		}
	}
}
