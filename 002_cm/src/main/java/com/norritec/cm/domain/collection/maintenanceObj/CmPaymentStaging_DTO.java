package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * DTO CLASS FOR ENTITY CmPaymentStaging
 */
public class CmPaymentStaging_DTO extends AbstractDataTransferObject<CmPaymentStaging > {

	/**  Amount. */

	private Money paymentAmount;

	/**  Payment Date. */

	private Date paymentDate;

	/**  Tender Type. */

	private String tenderType;

	/**  Check Number. */

	private String checkNo;

	/**  Check Date. */

	private Date checkDate;

	/**  MICR ID. */

	private String micrId;

	/**  Bank. */

	private String bankName;

	/**  Reference ID. */

	private String referenceId;

	/**  Alias Status Description. */

	private String aliasStatusDescr;

	/**  Book. */

	private java.math.BigInteger bookNo;

	/**  Page. */

	private String pageNo;

	/**  Item. */

	private java.math.BigInteger itemNo;

	/**  Default constructor. */
	public CmPaymentStaging_DTO() {

		// A fresh DTO starts with a zero amount, zero book and item numbers, null dates and empty
		// strings. Only the two dates can be null before any setter runs.
		this.paymentAmount = Money.ZERO;

		this.paymentDate = null;

		this.tenderType = (String)"";

		this.checkNo = (String)"";

		this.checkDate = null;

		this.micrId = (String)"";

		this.bankName = (String)"";

		this.referenceId = (String)"";

		this.aliasStatusDescr = (String)"";

		this.bookNo = java.math.BigInteger.ZERO;

		this.pageNo = (String)"";

		this.itemNo = java.math.BigInteger.ZERO;

	}

	/**
	 * Must match entityName in CmPaymentStaging_Per and getEntityName in CmPaymentStaging_Id. All
	 * three return "cmPaymentStaging", so rename them together.
	 */
	public String entityName() {
		return "cmPaymentStaging";
	}

	public CmPaymentStaging_Id getId() {
		// The cast holds only while the stored id is a CmPaymentStaging_Id.
		// CmPaymentStaging_Per.getDTO sets it from the entity's own id.
		return (CmPaymentStaging_Id) getAbstractId();
	}

	/**
	 *
	 * @return value of Amount
	 */
	public Money getPaymentAmount() {

		return this.paymentAmount;
	}

	/**
	 * Setter method for Amount
	 *
	 * @param value Value to set to Amount
	 */
	public void setPaymentAmount(Money value) {

		this.paymentAmount = value;
	}

	/**
	 *
	 * @return value of Payment Date
	 */
	public Date getPaymentDate() {

		return this.paymentDate;
	}

	/**
	 * Setter method for Payment Date
	 *
	 * @param value Value to set to Payment Date
	 */
	public void setPaymentDate(Date value) {

		this.paymentDate = value;
	}

	/**
	 *
	 * @return value of Tender Type
	 */
	public String getTenderType() {

		return this.tenderType;
	}

	/**
	 * Setter method for Tender Type
	 *
	 * @param value Value to set to Tender Type
	 */
	public void setTenderType(String value) {

		this.tenderType = value;
	}

	/**
	 *
	 * @return value of Check Number
	 */
	public String getCheckNo() {

		return this.checkNo;
	}

	/**
	 * Setter method for Check Number
	 *
	 * @param value Value to set to Check Number
	 */
	public void setCheckNo(String value) {

		// Unlike the plain setters, the check number goes through modifyVarCharString with its
		// column length 20. micrId (30) and pageNo (6) do the same, so values copied in by
		// CmPaymentStaging_Per.getDTO pass through it too.
		this.checkNo = modifyVarCharString("checkNo", value, 20);
	}

	/**
	 *
	 * @return value of Check Date
	 */
	public Date getCheckDate() {

		return this.checkDate;
	}

	/**
	 * Setter method for Check Date
	 *
	 * @param value Value to set to Check Date
	 */
	public void setCheckDate(Date value) {

		this.checkDate = value;
	}

	/**
	 *
	 * @return value of MICR ID
	 */
	public String getMicrId() {

		return this.micrId;
	}

	/**
	 * Setter method for MICR ID
	 *
	 * @param value Value to set to MICR ID
	 */
	public void setMicrId(String value) {

		this.micrId = modifyVarCharString("micrId", value, 30);
	}

	/**
	 *
	 * @return value of Bank
	 */
	public String getBankName() {

		return this.bankName;
	}

	/**
	 * Setter method for Bank
	 *
	 * @param value Value to set to Bank
	 */
	public void setBankName(String value) {

		this.bankName = value;
	}

	/**
	 *
	 * @return value of Reference ID
	 */
	public String getReferenceId() {

		return this.referenceId;
	}

	/**
	 * Setter method for Reference ID
	 *
	 * @param value Value to set to Reference ID
	 */
	public void setReferenceId(String value) {

		this.referenceId = value;
	}

	/**
	 *
	 * @return value of Alias Status Description
	 */
	public String getAliasStatusDescr() {

		return this.aliasStatusDescr;
	}

	/**
	 * Setter method for Alias Status Description
	 *
	 * @param value Value to set to Alias Status Description
	 */
	public void setAliasStatusDescr(String value) {

		this.aliasStatusDescr = value;
	}

	/**
	 *
	 * @return value of Book
	 */
	public java.math.BigInteger getBookNo() {

		return this.bookNo;
	}

	/**
	 * Setter method for Book
	 *
	 * @param value Value to set to Book
	 */
	public void setBookNo(java.math.BigInteger value) {

		this.bookNo = value;
	}

	/**
	 *
	 * @return value of Page
	 */
	public String getPageNo() {

		return this.pageNo;
	}

	/**
	 * Setter method for Page
	 *
	 * @param value Value to set to Page
	 */
	public void setPageNo(String value) {

		this.pageNo = modifyVarCharString("pageNo", value, 6);
	}

	/**
	 *
	 * @return value of Item
	 */
	public java.math.BigInteger getItemNo() {

		return this.itemNo;
	}

	/**
	 * Setter method for Item
	 *
	 * @param value Value to set to Item
	 */
	public void setItemNo(java.math.BigInteger value) {

		this.itemNo = value;
	}

	/**
	 * Returns a new instance of CmPaymentStaging corresponding to this DTO.
	 */
	public CmPaymentStaging newEntity() {
		// The cast assumes the base class builds a CmPaymentStaging for this DTO type.
		return (CmPaymentStaging) abstractNewEntity();
	}
}
