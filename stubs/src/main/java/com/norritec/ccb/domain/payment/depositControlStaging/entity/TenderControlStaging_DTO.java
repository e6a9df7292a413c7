/*
 * Stand-in for the host framework: the values of a tender control staging (CI_TNDR_CTL_ST), kept
 * by property name.
 */
package com.norritec.ccb.domain.payment.depositControlStaging.entity;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;

public class TenderControlStaging_DTO extends AbstractDataTransferObject<TenderControlStaging> {

	public TenderControlStaging_Id getId() {
		return (TenderControlStaging_Id) getAbstractId();
	}

	public BigInteger getTotalNumberOfTender() {
		return (BigInteger) get("totalNumberOfTender");
	}

	public void setTotalNumberOfTender(BigInteger value) {
		set("totalNumberOfTender", value);
	}

	public Money getTotalTendersAmount() {
		return getMoney("totalTendersAmount");
	}

	public void setTotalTendersAmount(Money value) {
		set("totalTendersAmount", value);
	}

	public TenderControlStatusLookup getTenderControlStatus() {
		return (TenderControlStatusLookup) get("tenderControlStatus");
	}

	public void setTenderControlStatus(TenderControlStatusLookup value) {
		set("tenderControlStatus", value);
	}

	public TenderControl_Id getTenderControlId() {
		return (TenderControl_Id) get("tenderControlId");
	}

	public void setTenderControlId(TenderControl_Id value) {
		set("tenderControlId", value);
	}

	public TenderControl fetchTenderControl() {
		TenderControl_Id id = getTenderControlId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
