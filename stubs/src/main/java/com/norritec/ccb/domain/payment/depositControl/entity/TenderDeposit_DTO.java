/*
 * Stand-in for the host framework: the values of a tender deposit (CI_TNDR_DEP), kept by property
 * name.
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.bank.entity.Bank;
import com.norritec.ccb.domain.admin.bank.entity.Bank_Id;

public class TenderDeposit_DTO extends AbstractDataTransferObject<TenderDeposit> {

	public TenderDeposit_Id getId() {
		return (TenderDeposit_Id) getAbstractId();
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

	public String getReferenceId() {
		return (String) get("referenceId");
	}

	public void setReferenceId(String value) {
		set("referenceId", value);
	}

	public String getBankAccount() {
		return (String) get("bankAccount");
	}

	public void setBankAccount(String value) {
		set("bankAccount", value);
	}

	public Bank_Id getBankId() {
		return (Bank_Id) get("bankId");
	}

	public void setBankId(Bank_Id value) {
		set("bankId", value);
	}

	public Bank fetchBank() {
		Bank_Id id = getBankId();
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

	public Money getDepositAmount() {
		return getMoney("depositAmount");
	}

	public void setDepositAmount(Money value) {
		set("depositAmount", value);
	}
}
