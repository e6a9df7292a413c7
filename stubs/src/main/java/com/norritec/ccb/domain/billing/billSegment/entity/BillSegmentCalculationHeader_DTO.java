/*
 * Stand-in for the host framework: the values of a bill segment calculation header (CI_BSEG_CALC),
 * kept by property name.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion_Id;

public class BillSegmentCalculationHeader_DTO extends AbstractDataTransferObject<BillSegmentCalculationHeader> {

	public BillSegmentCalculationHeader_Id getId() {
		return (BillSegmentCalculationHeader_Id) getAbstractId();
	}

	public Money getCalculatedAmount() {
		return getMoney("calculatedAmount");
	}

	public void setCalculatedAmount(Money value) {
		set("calculatedAmount", value);
	}

	public Date getEffectiveDate() {
		return (Date) get("effectiveDate");
	}

	public void setEffectiveDate(Date value) {
		set("effectiveDate", value);
	}

	public Date getStartDate() {
		return (Date) get("startDate");
	}

	public void setStartDate(Date value) {
		set("startDate", value);
	}

	public Date getEndDate() {
		return (Date) get("endDate");
	}

	public void setEndDate(Date value) {
		set("endDate", value);
	}

	public RateSchedule_Id getRateScheduleId() {
		return (RateSchedule_Id) get("rateScheduleId");
	}

	public void setRateScheduleId(RateSchedule_Id value) {
		set("rateScheduleId", value);
	}

	public RateSchedule fetchRateSchedule() {
		RateSchedule_Id id = getRateScheduleId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public RateVersion_Id getRateVersionId() {
		return (RateVersion_Id) get("rateVersionId");
	}

	public void setRateVersionId(RateVersion_Id value) {
		set("rateVersionId", value);
	}

	public RateVersion fetchRateVersion() {
		RateVersion_Id id = getRateVersionId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Currency_Id getCurrencyId() {
		return (Currency_Id) get("currencyId");
	}

	public void setCurrencyId(Currency_Id value) {
		set("currencyId", value);
	}

	public Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
