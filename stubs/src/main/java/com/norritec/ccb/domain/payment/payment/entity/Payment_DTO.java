/*
 * Stand-in for the host framework: the values of a payment (CI_PAY), kept by property name.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;

public class Payment_DTO extends AbstractDataTransferObject<Payment> {

	public Payment_Id getId() {
		return (Payment_Id) getAbstractId();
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

	public Account_Id getAccountId() {
		return (Account_Id) get("account");
	}

	public void setAccountId(Account_Id value) {
		set("account", value);
	}

	public Account fetchAccount() {
		Account_Id id = getAccountId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Money getPaymentAmount() {
		return getMoney("paymentAmount");
	}

	public void setPaymentAmount(Money value) {
		set("paymentAmount", value);
	}

	public PaymentStatusLookup getPaymentStatus() {
		return (PaymentStatusLookup) get("paymentStatus");
	}

	public void setPaymentStatus(PaymentStatusLookup value) {
		set("paymentStatus", value);
	}

	public MatchType_Id getMatchTypeId() {
		return (MatchType_Id) get("matchTypeId");
	}

	public void setMatchTypeId(MatchType_Id value) {
		set("matchTypeId", value);
	}

	public MatchType fetchMatchType() {
		MatchType_Id id = getMatchTypeId();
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
