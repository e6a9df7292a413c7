/*
 * Plain value holder for rebate detail columns with a Rebatedtl_POJO_Id key; every field starts
 * null, and the accessors read and write fields with no checks.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;

@SuppressWarnings("unused")

public class Rebatedtl_POJO {
	private Rebatedtl_POJO_Id id;
	private String accountId;
	private String billId;
	/**
	 * ICU BigDecimal, matching the type used by the entity and the DTO.
	 */
	private BigDecimal billAmount;
	private BigDecimal payRebateAmt;
	private Date billDate;
	private Date dueDate;
	private String payStatusFlag;
	private String paymentEventId;
	private Date paymentDate;

	public Rebatedtl_POJO_Id getId() {
		return id;
	}

	public void setId(Rebatedtl_POJO_Id newId) {
		id = newId;
	}
	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String value) {
		accountId = value;
	}
	public String getBillId() {
		return billId;
	}

	public void setBillId(String value) {
		billId = value;
	}
	public BigDecimal getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(BigDecimal value) {
		billAmount = value;
	}
	public BigDecimal getPayRebateAmt() {
		return payRebateAmt;
	}

	public void setPayRebateAmt(BigDecimal value) {
		payRebateAmt = value;
	}
	public Date getBillDate() {
		return billDate;
	}

	public void setBillDate(Date value) {
		billDate = value;
	}
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date value) {
		dueDate = value;
	}
	public String getPayStatusFlag() {
		return payStatusFlag;
	}

	public void setPayStatusFlag(String value) {
		payStatusFlag = value;
	}
	public String getPaymentEventId() {
		return paymentEventId;
	}

	public void setPaymentEventId(String value) {
		paymentEventId = value;
	}
	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date value) {
		paymentDate = value;
	}

	/**
	 * Requires id to be set, because a null id makes id.toString() throw NullPointerException. The
	 * output is "Entity: " followed by the id's string form.
	 */
	public String toString() {
		return new StringBuilder().append("Entity: ").append(id.toString()).toString();
	}
}
