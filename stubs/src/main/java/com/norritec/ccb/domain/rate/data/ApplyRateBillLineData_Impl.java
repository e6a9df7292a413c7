/*
 * Stand-in for the host framework: the plain holder behind ApplyRateBillLineData.
 */
package com.norritec.ccb.domain.rate.data;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ApplyRateBillLineData_Impl implements ApplyRateBillLineData {

	private RateComponent rateComponent;
	private Currency currency;
	private BigDecimal rateComponentValue;
	private List<BillCalculationLineData> billCalculationLineDataList = new ArrayList<BillCalculationLineData>();
	private BigInteger rateVersionDays;
	private Date rateVersionPeriodStartDate;
	private Date rateVersionPeriodEndDate;

	public RateComponent getRateComponent() {
		return rateComponent;
	}

	public void setRateComponent(RateComponent value) {
		this.rateComponent = value;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency value) {
		this.currency = value;
	}

	public BigDecimal getRateComponentValue() {
		return rateComponentValue;
	}

	public void setRateComponentValue(BigDecimal value) {
		this.rateComponentValue = value;
	}

	public List<BillCalculationLineData> getBillCalculationLineDataList() {
		return billCalculationLineDataList;
	}

	public void setBillCalculationLineDataList(List<BillCalculationLineData> value) {
		this.billCalculationLineDataList = value;
	}

	public BigInteger getRateVersionDays() {
		return rateVersionDays;
	}

	public void setRateVersionDays(BigInteger value) {
		this.rateVersionDays = value;
	}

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
