/*
 * Plain bean carrying the same payment staging values as the DTO together with a
 * CmPaymentStaging_POJO_Id key. Setters store values unchanged, with no length checks or
 * upper-casing, and a new instance starts with every field null. toString describes the object
 * only by its key.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;

public class CmPaymentStaging_POJO {
	
	/**
	 * Composite key made of the batch header, account id and stub id.
	 */
	private CmPaymentStaging_POJO_Id id;
	private Money paymentAmount;
	private Date paymentDate;
	private String tenderType;
	private String checkNo;
	private Date checkDate;
	private String micrId;
	private String bankName;
	private String referenceId;
	private String aliasStatusDescr;
	private java.math.BigInteger bookNo;
	private String pageNo;
	private java.math.BigInteger itemNo;

	/**
	 * Unlike the DTO's constructor, which defaults the amount, numbers and strings, this leaves
	 * every field null, so callers must check getters for null.
	 */
	public CmPaymentStaging_POJO() {
	}

	public CmPaymentStaging_POJO_Id getId() {

		return this.id;
	}

	public void setId(CmPaymentStaging_POJO_Id newId) {

		this.id = newId;
	}

	/**
	 *  Accessor method for field.
	 */
	public Money getPaymentAmount() {
		return this.paymentAmount;
	}

	public void setPaymentAmount(Money value) {
		this.paymentAmount = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public Date getPaymentDate() {
		return this.paymentDate;
	}

	public void setPaymentDate(Date value) {
		this.paymentDate = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public String getTenderType() {
		return this.tenderType;
	}

	public void setTenderType(String value) {
		this.tenderType = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public String getCheckNo() {
		return this.checkNo;
	}

	/**
	 * Stored as given; the DTO's setter instead runs the value through modifyVarCharString with a
	 * limit of 20.
	 */
	public void setCheckNo(String value) {
		this.checkNo = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public Date getCheckDate() {
		return this.checkDate;
	}

	public void setCheckDate(Date value) {
		this.checkDate = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public String getMicrId() {
		return this.micrId;
	}

	public void setMicrId(String value) {
		this.micrId = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public String getBankName() {
		return this.bankName;
	}

	public void setBankName(String value) {
		this.bankName = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public String getReferenceId() {
		return this.referenceId;
	}

	public void setReferenceId(String value) {
		this.referenceId = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public String getAliasStatusDescr() {
		return this.aliasStatusDescr;
	}

	public void setAliasStatusDescr(String value) {
		this.aliasStatusDescr = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public java.math.BigInteger getBookNo() {
		return this.bookNo;
	}

	public void setBookNo(java.math.BigInteger value) {
		this.bookNo = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public String getPageNo() {
		return this.pageNo;
	}

	public void setPageNo(String value) {
		this.pageNo = value;
	}

	/**
	 *  Accessor method for field.
	 */
	public java.math.BigInteger getItemNo() {
		return this.itemNo;
	}

	public void setItemNo(java.math.BigInteger value) {
		this.itemNo = value;
	}


	/** 
	 * Standard toString Method
	 */
	public String toString() {
		// Needs id to be set first, because id.toString() is called directly; the result is
		// "Entity: " followed by the key's text.
		return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
	}
}
