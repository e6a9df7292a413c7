/*
 * Stand-in for the host framework: the values of a payment tender (CI_PAY_TNDR), kept by property
 * name.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;

public class PaymentTender_DTO extends AbstractDataTransferObject<PaymentTender> {

	public PaymentTender_Id getId() {
		return (PaymentTender_Id) getAbstractId();
	}

	public PaymentEvent_Id getPaymentEventId() {
		return (PaymentEvent_Id) get("paymentEvent");
	}

	public void setPaymentEventId(PaymentEvent_Id value) {
		set("paymentEvent", value);
	}

	public PaymentEvent fetchPaymentEvent() {
		PaymentEvent_Id id = getPaymentEventId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public TenderType_Id getTenderTypeId() {
		return (TenderType_Id) get("tenderType");
	}

	public void setTenderTypeId(TenderType_Id value) {
		set("tenderType", value);
	}

	public TenderType fetchTenderType() {
		TenderType_Id id = getTenderTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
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

	public String getCheckNumber() {
		return (String) get("checkNumber");
	}

	public void setCheckNumber(String value) {
		set("checkNumber", value);
	}

	public Money getTenderAmount() {
		return getMoney("tenderAmount");
	}

	public void setTenderAmount(Money value) {
		set("tenderAmount", value);
	}

	public Lookup getTenderStatus() {
		return (Lookup) get("tenderStatus");
	}

	public void setTenderStatus(com.norritec.ccb.api.lookup.TenderStatusLookup value) {
		set("tenderStatus", value);
	}

	public String getExternalReferenceId() {
		return (String) get("externalReferenceId");
	}

	public void setExternalReferenceId(String value) {
		set("externalReferenceId", value);
	}

	public String getMicrId() {
		return (String) get("micrId");
	}

	public void setMicrId(String value) {
		set("micrId", value);
	}

	public BigDecimal getAltTenderAmount() {
		return (BigDecimal) get("altTenderAmount");
	}

	public void setAltTenderAmount(BigDecimal value) {
		set("altTenderAmount", value);
	}

	public Account_Id getPayorAccountId() {
		return (Account_Id) get("payorAccount");
	}

	public void setPayorAccountId(Account_Id value) {
		set("payorAccount", value);
	}

	public Account fetchPayorAccount() {
		Account_Id id = getPayorAccountId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Bool getIsIncludedInTenderControlBalance() {
		return (Bool) get("isIncludedInTenderControlBalance");
	}

	public void setIsIncludedInTenderControlBalance(Bool value) {
		set("isIncludedInTenderControlBalance", value);
	}
}
