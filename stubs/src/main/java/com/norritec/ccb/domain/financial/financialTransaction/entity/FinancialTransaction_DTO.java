/*
 * Stand-in for the host framework: the values of a financial transaction (CI_FT), kept by property
 * name; a new one has the blank bill id.
 */
package com.norritec.ccb.domain.financial.financialTransaction.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class FinancialTransaction_DTO extends AbstractDataTransferObject<FinancialTransaction> {

	/** A new transaction is on no bill: the blank bill id. */
	public FinancialTransaction_DTO() {
		setBillId(" ");
	}

	public FinancialTransaction_Id getId() {
		return (FinancialTransaction_Id) getAbstractId();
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

	public FinancialTransactionTypeLookup getFinancialTransactionType() {
		return (FinancialTransactionTypeLookup) get("financialTransactionType");
	}

	public void setFinancialTransactionType(FinancialTransactionTypeLookup value) {
		set("financialTransactionType", value);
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

	public String getParentId() {
		return (String) get("parentId");
	}

	public void setParentId(String value) {
		set("parentId", value);
	}

	public String getSiblingId() {
		return (String) get("siblingId");
	}

	public void setSiblingId(String value) {
		set("siblingId", value);
	}

	public String getBillId() {
		return (String) get("billId");
	}

	public void setBillId(String value) {
		set("billId", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public DateTime getFreezeDateTime() {
		return (DateTime) get("freezeDateTime");
	}

	public void setFreezeDateTime(DateTime value) {
		set("freezeDateTime", value);
	}

	public Date getArrearsDate() {
		return (Date) get("arrearsDate");
	}

	public void setArrearsDate(Date value) {
		set("arrearsDate", value);
	}

	public Date getAccountingDate() {
		return (Date) get("accountingDate");
	}

	public void setAccountingDate(Date value) {
		set("accountingDate", value);
	}

	public Bool getIsFrozen() {
		return (Bool) get("isFrozen");
	}

	public void setIsFrozen(Bool value) {
		set("isFrozen", value);
	}

	public Bool getIsRedundant() {
		return (Bool) get("isRedundant");
	}

	public void setIsRedundant(Bool value) {
		set("isRedundant", value);
	}

	public Bool getIsNotInArrears() {
		return (Bool) get("isNotInArrears");
	}

	public void setIsNotInArrears(Bool value) {
		set("isNotInArrears", value);
	}

	public Bool getShouldShowOnBill() {
		return (Bool) get("shouldShowOnBill");
	}

	public void setShouldShowOnBill(Bool value) {
		set("shouldShowOnBill", value);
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
