/*
 * Stand-in for the host framework: the values of a payment tender upload (CI_PAY_TNDR_ST), kept by
 * property name.
 */
package com.norritec.ccb.domain.payment.paymentTenderUpload.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.PaymentTenderStagingStatusLookup;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;

public class PaymentTenderUpload_DTO extends AbstractDataTransferObject<PaymentTenderUpload> {

	public PaymentTenderUpload_Id getId() {
		return (PaymentTenderUpload_Id) getAbstractId();
	}

	public Date getAccountingDate() {
		return (Date) get("accountingDate");
	}

	public void setAccountingDate(Date value) {
		set("accountingDate", value);
	}

	public String getCheckNumber() {
		return (String) get("checkNumber");
	}

	public void setCheckNumber(String value) {
		set("checkNumber", value);
	}

	public String getMicrId() {
		return (String) get("micrId");
	}

	public void setMicrId(String value) {
		set("micrId", value);
	}

	public String getCustomerId() {
		return (String) get("customerId");
	}

	public void setCustomerId(String value) {
		set("customerId", value);
	}

	public PaymentTenderStagingStatusLookup getPaymentTenderStagingStatus() {
		return (PaymentTenderStagingStatusLookup) get("paymentTenderStagingStatus");
	}

	public void setPaymentTenderStagingStatus(PaymentTenderStagingStatusLookup value) {
		set("paymentTenderStagingStatus", value);
	}

	public Money getTenderAmount() {
		return getMoney("tenderAmount");
	}

	public void setTenderAmount(Money value) {
		set("tenderAmount", value);
	}

	public TenderType_Id getTenderTypeId() {
		return (TenderType_Id) get("tenderTypeId");
	}

	public void setTenderTypeId(TenderType_Id value) {
		set("tenderTypeId", value);
	}

	public TenderType fetchTenderType() {
		TenderType_Id id = getTenderTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}
}
