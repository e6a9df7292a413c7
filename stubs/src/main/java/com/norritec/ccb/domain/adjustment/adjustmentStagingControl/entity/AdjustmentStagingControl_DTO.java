/*
 * Stand-in for the host framework: the values of an adjustment staging control (CI_ADJ_STG_CTL),
 * kept by property name.
 */
package com.norritec.ccb.domain.adjustment.adjustmentStagingControl.entity;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.AdjustmentStagingControlStatusLookup;

public class AdjustmentStagingControl_DTO extends AbstractDataTransferObject<AdjustmentStagingControl> {

	public AdjustmentStagingControl_Id getId() {
		return (AdjustmentStagingControl_Id) getAbstractId();
	}

	public AdjustmentStagingControlStatusLookup getAdjustmentStagingControlStatus() {
		return (AdjustmentStagingControlStatusLookup) get("adjustmentStagingControlStatus");
	}

	public void setAdjustmentStagingControlStatus(AdjustmentStagingControlStatusLookup value) {
		set("adjustmentStagingControlStatus", value);
	}

	public BigInteger getAdjustmentUploadRecordCount() {
		return (BigInteger) get("adjustmentUploadRecordCount");
	}

	public void setAdjustmentUploadRecordCount(BigInteger value) {
		set("adjustmentUploadRecordCount", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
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

	public Money getTotalAdjustmentAmount() {
		return getMoney("totalAdjustmentAmount");
	}

	public void setTotalAdjustmentAmount(Money value) {
		set("totalAdjustmentAmount", value);
	}
}
