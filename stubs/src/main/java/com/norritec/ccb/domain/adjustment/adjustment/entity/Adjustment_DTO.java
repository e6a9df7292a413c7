/*
 * Stand-in for the host framework: the values of an adjustment (CI_ADJ), kept by property name.
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class Adjustment_DTO extends AbstractDataTransferObject<Adjustment> {

	public Adjustment_Id getId() {
		return (Adjustment_Id) getAbstractId();
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return (ServiceAgreement_Id) get("serviceAgreement");
	}

	public void setServiceAgreementId(ServiceAgreement_Id value) {
		set("serviceAgreement", value);
	}

	public ServiceAgreement fetchServiceAgreement() {
		ServiceAgreement_Id id = getServiceAgreementId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public AdjustmentStatusLookup getAdjustmentStatus() {
		return (AdjustmentStatusLookup) get("adjustmentStatus");
	}

	public void setAdjustmentStatus(AdjustmentStatusLookup value) {
		set("adjustmentStatus", value);
	}

	public AdjustmentType_Id getAdjustmentTypeId() {
		return (AdjustmentType_Id) get("adjustmentType");
	}

	public void setAdjustmentTypeId(AdjustmentType_Id value) {
		set("adjustmentType", value);
	}

	public AdjustmentType fetchAdjustmentType() {
		AdjustmentType_Id id = getAdjustmentTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Money getCurrentAmount() {
		return getMoney("currentAmount");
	}

	public void setCurrentAmount(Money value) {
		set("currentAmount", value);
	}

	public Money getBaseAmount() {
		return getMoney("baseAmount");
	}

	public void setBaseAmount(Money value) {
		set("baseAmount", value);
	}

	public Adjustment_Id getTransferAdjustmentId() {
		return (Adjustment_Id) get("transferAdjustmentId");
	}

	public void setTransferAdjustmentId(Adjustment_Id value) {
		set("transferAdjustmentId", value);
	}

	public Adjustment fetchTransferAdjustment() {
		Adjustment_Id id = getTransferAdjustmentId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getCreDt() {
		return (Date) get("creDt");
	}

	public void setCreDt(Date value) {
		set("creDt", value);
	}

	public Date getCalculationDate() {
		return (Date) get("calculationDate");
	}

	public void setCalculationDate(Date value) {
		set("calculationDate", value);
	}

	public String getComments() {
		return (String) get("comments");
	}

	public void setComments(String value) {
		set("comments", value);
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
