/*
 * Holds the values of one late payment charge for an account's bill: amounts, date, flags and days
 * outstanding, each with a getter and a setter. Every field starts with a default value or a NULL
 * id, and setters store what they are given without any checks.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.LpcFlgLookup;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;

import java.math.BigInteger;

public class LatePaymentChargeStructure extends GenericBusinessObject {
	/**
	 * Ids start as the NULL id constants rather than Java null.
	 */
	private Account_Id account_Id = Account_Id.NULL;
	private Bill_Id bill_Id = Bill_Id.NULL;
	/**
	 * The charge switch starts false.
	 */
	private Bool latePaymentChargeSw = Bool.FALSE;
	/**
	 * Both amounts start at zero in INR currency.
	 */
	private Money lpscAmount = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
	/**
	 * Defaults to the system date at the time the object is built, not when it is read.
	 */
	private Date lpscDate = getSystemDateTime().getDate();
	/**
	 * Flags default to YES, and the period flag to CURRENT.
	 */
	private Lookup lpscFlg = LpcFlgLookup.constants.YES;
	private BusinessObject_Id lpsc_Id = BusinessObject_Id.NULL;
	private Money outstandingAmount = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
	/**
	 * Days outstanding start at zero.
	 */
	private BigInteger outstandingDays = BigInteger.ZERO;
	private PrevCurrFlgLookup prevCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;

	public Account_Id getAccount_Id() {
		return this.account_Id;
	}

	public void setAccount_Id(Account_Id account_Id) {
		this.account_Id = account_Id;
	}

	public Bill_Id getBill_Id() {
		return this.bill_Id;
	}

	public void setBill_Id(Bill_Id bill_Id) {
		this.bill_Id = bill_Id;
	}

	public Bool getLatePaymentChargeSw() {
		return this.latePaymentChargeSw;
	}

	public void setLatePaymentChargeSw(Bool latePaymentChargeSw) {
		this.latePaymentChargeSw = latePaymentChargeSw;
	}

	public BusinessObject_Id getLpsc_Id() {
		return this.lpsc_Id;
	}

	public void setLpsc_Id(BusinessObject_Id lpsc_Id) {
		this.lpsc_Id = lpsc_Id;
	}

	public Money getLpscAmount() {
		return this.lpscAmount;
	}

	public void setLpscAmount(Money lpscAmount) {
		this.lpscAmount = lpscAmount;
	}

	public Date getLpscDate() {
		return this.lpscDate;
	}

	public void setLpscDate(Date lpscDate) {
		this.lpscDate = lpscDate;
	}

	public Lookup getLpscFlg() {
		return this.lpscFlg;
	}

	/**
	 * Takes any Lookup, not only the charge flag lookup type its default comes from.
	 */
	public void setLpscFlg(Lookup lpscFlg) {
		this.lpscFlg = lpscFlg;
	}

	public Money getOutstandingAmount() {
		return this.outstandingAmount;
	}

	public void setOutstandingAmount(Money outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}

	public BigInteger getOutstandingDays() {
		return this.outstandingDays;
	}

	public void setOutstandingDays(BigInteger outstandingDays) {
		this.outstandingDays = outstandingDays;
	}

	public PrevCurrFlgLookup getPrevCurrFlgLookup() {
		return this.prevCurrFlgLookup;
	}

	public void setPrevCurrFlgLookup(PrevCurrFlgLookup prevCurrFlgLookup) {
		this.prevCurrFlgLookup = prevCurrFlgLookup;
	}
}
