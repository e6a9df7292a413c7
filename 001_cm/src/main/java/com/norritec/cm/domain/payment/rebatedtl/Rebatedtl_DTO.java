/*
 * Transfer object for rebate detail values, carrying the id through the inherited abstract id and
 * each column in a typed field with a getter and a setter.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("unused")

public class Rebatedtl_DTO extends AbstractDataTransferObject<Rebatedtl> {
	/**
	 * Strings start empty and amounts start at ICU BigDecimal.ZERO, so a fresh DTO returns
	 * non-null values for them; the three dates start null.
	 */
	private String accountId = "";
	private String billId = "";
	private BigDecimal billAmount = BigDecimal.ZERO;
	private BigDecimal payRebateAmt = BigDecimal.ZERO;
	private Date billDate = null;
	private Date dueDate = null;
	private String payStatusFlag = "";
	private String paymentEventId = "";
	private Date paymentDate = null;
	
	public String entityName() {
		return "rebatedtl";
	}

	/**
	 * Casts the inherited abstract id; a non-null id of another type throws ClassCastException.
	 */
	public Rebatedtl_Id getId() {
		return (Rebatedtl_Id) getAbstractId();
	}
	public String getAccountId() {
		return this.accountId;
	}
	/**
	 * Setters store values as given, so null can replace the non-null defaults.
	 */
	public void setAccountId(String value) {
		this.accountId = value;
	}
	public String getBillId() {
		return this.billId;
	}
	public void setBillId(String value) {
		this.billId = value;
	}
	public BigDecimal getBillAmount() {
		return this.billAmount;
	}
	public void setBillAmount(BigDecimal value) {
		this.billAmount = value;
	}
	public BigDecimal getPayRebateAmt() {
		return this.payRebateAmt;
	}
	public void setPayRebateAmt(BigDecimal value) {
		this.payRebateAmt = value;
	}
	public Date getBillDate() {
		return this.billDate;
	}
	public void setBillDate(Date value) {
		this.billDate = value;
	}
	public Date getDueDate() {
		return this.dueDate;
	}
	public void setDueDate(Date value) {
		this.dueDate = value;
	}
	public String getPayStatusFlag() {
		return this.payStatusFlag;
	}
	public void setPayStatusFlag(String value) {
		this.payStatusFlag = value;
	}
	public String getPaymentEventId() {
		return this.paymentEventId;
	}
	public void setPaymentEventId(String value) {
		this.paymentEventId = value;
	}
	public Date getPaymentDate() {
		return this.paymentDate;
	}
	public void setPaymentDate(Date value) {
		this.paymentDate = value;
	}
	/**
	 * Casts the entity made by abstractNewEntity to Rebatedtl.
	 */
	public Rebatedtl newEntity() {
		return (Rebatedtl) abstractNewEntity();
	}
}
