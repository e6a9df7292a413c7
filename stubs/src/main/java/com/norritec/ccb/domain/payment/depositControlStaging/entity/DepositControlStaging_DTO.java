/*
 * Stand-in for the host framework: the values of a deposit control staging (CI_DEP_CTL_ST), kept
 * by property name.
 */
package com.norritec.ccb.domain.payment.depositControlStaging.entity;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;

public class DepositControlStaging_DTO extends AbstractDataTransferObject<DepositControlStaging> {

	public DepositControlStaging_Id getId() {
		return (DepositControlStaging_Id) getAbstractId();
	}

	public DepositControlStagingStatusLookup getDepositControlStagingStatus() {
		return (DepositControlStagingStatusLookup) get("depositControlStagingStatus");
	}

	public void setDepositControlStagingStatus(DepositControlStagingStatusLookup value) {
		set("depositControlStagingStatus", value);
	}

	public Money getTenderControlTotalAmount() {
		return getMoney("tenderControlTotalAmount");
	}

	public void setTenderControlTotalAmount(Money value) {
		set("tenderControlTotalAmount", value);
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

	public BigInteger getTotalTenderControl() {
		return (BigInteger) get("totalTenderControl");
	}

	public void setTotalTenderControl(BigInteger value) {
		set("totalTenderControl", value);
	}

	public DateTime getTransmissionDateTime() {
		return (DateTime) get("transmissionDateTime");
	}

	public void setTransmissionDateTime(DateTime value) {
		set("transmissionDateTime", value);
	}

	public DepositControl_Id getDepositControlId() {
		return (DepositControl_Id) get("depositControlId");
	}

	public void setDepositControlId(DepositControl_Id value) {
		set("depositControlId", value);
	}

	public DepositControl fetchDepositControl() {
		DepositControl_Id id = getDepositControlId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
