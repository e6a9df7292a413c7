/*
 * Stand-in for the host framework: the values of a payment segment (CI_PAY_SEG), kept by property
 * name.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class PaymentSegment_DTO extends AbstractDataTransferObject<PaymentSegment> {

	public PaymentSegment_Id getId() {
		return (PaymentSegment_Id) getAbstractId();
	}

	public Payment_Id getPaymentId() {
		return (Payment_Id) get("payment");
	}

	public void setPaymentId(Payment_Id value) {
		set("payment", value);
	}

	public Payment fetchPayment() {
		Payment_Id id = getPaymentId();
		return id == null || id.isNull() ? null : id.getEntity();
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

	public Money getPaySegmentAmount() {
		return getMoney("paySegmentAmount");
	}

	public void setPaySegmentAmount(Money value) {
		set("paySegmentAmount", value);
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
