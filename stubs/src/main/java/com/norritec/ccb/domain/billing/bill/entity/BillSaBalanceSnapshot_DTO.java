/*
 * Stand-in for the host framework: the values of a bill sa balance snapshot (CI_BILL_SA), kept by
 * property name.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillSaBalanceSnapshot_DTO extends AbstractDataTransferObject<BillSaBalanceSnapshot> {

	public BillSaBalanceSnapshot_Id getId() {
		return (BillSaBalanceSnapshot_Id) getAbstractId();
	}

	public Money getCurrentAmount() {
		return getMoney("currentAmount");
	}

	public void setCurrentAmount(Money value) {
		set("currentAmount", value);
	}

	public Money getPayoffAmount() {
		return getMoney("payoffAmount");
	}

	public void setPayoffAmount(Money value) {
		set("payoffAmount", value);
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
