/*
 * Plain holder for one offline payment row, keyed by a CmOfflinePayment_POJO_Id and carrying the
 * same properties as CmOfflinePayment_DTO. Unlike the DTO, every field starts as null, and each
 * setter stores its argument unchanged, with no length limits.
 */
package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;

public class  CmOfflinePayment_POJO {
	
	/**
	 * Wraps the string key stored under the field name OFFL_PAY_ID, with a field size of 30.
	 */
	private CmOfflinePayment_POJO_Id id;

	private String compId;

	private String accountId;

	private String checkBank;

	private Date checkDate;

	private String checkMicrId;

	/**
	 * The DTO setter truncates or checks this against 20 characters through modifyVarCharString;
	 * this setter stores any length.
	 */
	private String checkNo;

	private String extColOne;

	private String extColTwo;

	/**
	 * Starts as null here, whereas the DTO starts this amount at Money.ZERO.
	 */
	private Money offlinePaymentAmount;

	private DateTime offlinePaymentDttm;

	/**
	 * The DTO limits the payment type to 6 characters; no such limit applies in this class.
	 */
	private String offlinePaymentType;

	private String statusOfflPaymentFlag;

	private String user;

	public CmOfflinePayment_POJO_Id getId() {
		return id;
	}

	public void setId(CmOfflinePayment_POJO_Id id) {
	this.id = id;
	}

	public String getCompId() {
		return compId;
	}

	public void setCompId(String compId) {
	this.compId = compId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
	this.accountId = accountId;
	}

	public String getCheckBank() {
		return checkBank;
	}

	public void setCheckBank(String checkBank) {
	this.checkBank = checkBank;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
	this.checkDate = checkDate;
	}

	public String getCheckMicrId() {
		return checkMicrId;
	}

	public void setCheckMicrId(String checkMicrId) {
	this.checkMicrId = checkMicrId;
	}

	public String getCheckNo() {
		return checkNo;
	}

	public void setCheckNo(String checkNo) {
	this.checkNo = checkNo;
	}

	public String getExtColOne() {
		return extColOne;
	}

	public void setExtColOne(String extColOne) {
	this.extColOne = extColOne;
	}

	public String getExtColTwo() {
		return extColTwo;
	}

	public void setExtColTwo(String extColTwo) {
	this.extColTwo = extColTwo;
	}

	public Money getOfflinePaymentAmount() {
		return offlinePaymentAmount;
	}

	public void setOfflinePaymentAmount(Money offlinePaymentAmount) {
	this.offlinePaymentAmount = offlinePaymentAmount;
	}

	public DateTime getOfflinePaymentDttm() {
		return offlinePaymentDttm;
	}

	public void setOfflinePaymentDttm(DateTime offlinePaymentDttm) {
	this.offlinePaymentDttm = offlinePaymentDttm;
	}

	public String getOfflinePaymentType() {
		return offlinePaymentType;
	}

	public void setOfflinePaymentType(String offlinePaymentType) {
	this.offlinePaymentType = offlinePaymentType;
	}

	public String getStatusOfflPaymentFlag() {
		return statusOfflPaymentFlag;
	}

	public void setStatusOfflPaymentFlag(String statusOfflPaymentFlag) {
	this.statusOfflPaymentFlag = statusOfflPaymentFlag;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
	this.user = user;
	}

	/**
	 * Builds the text from the id only, so setId must have been called first; with a null id this
	 * throws NullPointerException.
	 */
	public String toString() {
	return "Entity: " + this.id.toString();
	}


}
