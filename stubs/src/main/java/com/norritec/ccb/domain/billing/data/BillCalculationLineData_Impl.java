/*
 * Stand-in for the host framework: the plain holder behind BillCalculationLineData.
 */
package com.norritec.ccb.domain.billing.data;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import java.math.BigInteger;

public class BillCalculationLineData_Impl implements BillCalculationLineData {

	private BigDecimal calculatedAmount;
	private BigDecimal auditCalculatedAmount;
	private Money baseAmount;
	private Money exemptAmount;
	private BigDecimal billableServiceQuantity;
	private Currency_Id currencyId;
	private String descriptionOnBill;
	private BigInteger headerSequence;
	private BigInteger rcSequence;
	private Bool shouldAppearInSummary;
	private Bool shouldPrint;
	private BigDecimal rateComponentValue;

	public BigDecimal getCalculatedAmount() {
		return calculatedAmount;
	}

	public void setCalculatedAmount(BigDecimal value) {
		this.calculatedAmount = value;
	}

	public BigDecimal getAuditCalculatedAmount() {
		return auditCalculatedAmount;
	}

	public void setAuditCalculatedAmount(BigDecimal value) {
		this.auditCalculatedAmount = value;
	}

	public Money getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(Money value) {
		this.baseAmount = value;
	}

	public Money getExemptAmount() {
		return exemptAmount;
	}

	public void setExemptAmount(Money value) {
		this.exemptAmount = value;
	}

	public BigDecimal getBillableServiceQuantity() {
		return billableServiceQuantity;
	}

	public void setBillableServiceQuantity(BigDecimal value) {
		this.billableServiceQuantity = value;
	}

	public Currency_Id getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(Currency_Id value) {
		this.currencyId = value;
	}

	public String getDescriptionOnBill() {
		return descriptionOnBill;
	}

	public void setDescriptionOnBill(String value) {
		this.descriptionOnBill = value;
	}

	public BigInteger getHeaderSequence() {
		return headerSequence;
	}

	public void setHeaderSequence(BigInteger value) {
		this.headerSequence = value;
	}

	public BigInteger getRcSequence() {
		return rcSequence;
	}

	public void setRcSequence(BigInteger value) {
		this.rcSequence = value;
	}

	public Bool getShouldAppearInSummary() {
		return shouldAppearInSummary;
	}

	public void setShouldAppearInSummary(Bool value) {
		this.shouldAppearInSummary = value;
	}

	public Bool getShouldPrint() {
		return shouldPrint;
	}

	public void setShouldPrint(Bool value) {
		this.shouldPrint = value;
	}

	public BigDecimal getRateComponentValue() {
		return rateComponentValue;
	}

	public void setRateComponentValue(BigDecimal value) {
		this.rateComponentValue = value;
	}
}
