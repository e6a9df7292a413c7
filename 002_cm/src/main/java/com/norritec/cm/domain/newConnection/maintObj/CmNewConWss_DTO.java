/*
 * Holds editable values for one CmNewConWss record, with one private field per entity getter.
 * Strings default to empty, amounts to zero and dates to null, and the lookup is built from a
 * blank code. Ten string setters pass their value through modifyVarCharString with the same length
 * given in the entity's property metadata; the other setters store the argument as is. getId and
 * newEntity cast the results of the base class's abstract methods to this entity's concrete types.
 */
package com.norritec.cm.domain.newConnection.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.WssStatFlgLookup;

/**
 * AbstractDataTransferObject supplies getAbstractId, abstractNewEntity and modifyVarCharString,
 * which this class calls without qualification.
 */
@SuppressWarnings("rawtypes")
public class CmNewConWss_DTO
	extends
		AbstractDataTransferObject<CmNewConWss>
{

	
	/**
	 * Strings and amounts start non-null, so a fresh DTO can be read without null checks; the date
	 * and date-time fields start null instead.
	 */
	private String accountId = "";

	
	/**
	 * This is the ICU BigDecimal imported above, matching the entity getter's type, not
	 * java.math.BigDecimal.
	 */
	private BigDecimal additionalPay = BigDecimal.ZERO;

	
	private String additionalPayDesc = "";

	
	private String additionalPayReceipt = "";

	
	private Date additionalPayReceiptDt = null;

	
	private Date appliedDt = null;

	
	private String toDoCaseId = "";

	
	private DateTime creationDateTime = null;

	
	private Date dateOfConnectionRelease = null;

	
	private String excpMsg = "";

	
	private String govtFlg = "";

	
	private String locationType = "";

	
	private String meterMake = "";

	
	private String meterType = "";

	
	private String orderId = "";

	
	private String paymentMode = "";

	
	private Date receiptDt = null;

	
	private String receiptNumber = "";

	
	private Date scoIssueDate = null;

	
	private String scoNumber = "";

	
	private String serialNumber = "";

	
	private String sourceCd = "";

	
	private BigDecimal totInititalPayAmt = BigDecimal.ZERO;

	
	private String unauthorizedArea = "";

	
	/**
	 * Built once per DTO through LookupHelper and cast to WssStatFlgLookup, so a helper that
	 * returned another type would throw ClassCastException when the DTO is constructed.
	 */
	private WssStatFlgLookup wssStatFlg = (WssStatFlgLookup) LookupHelper.getLookupInstance(WssStatFlgLookup.class, "");

	public CmNewConWss_DTO(){
	}

	
	/**
	 * Same literal as EntityProperties.getEntityName.
	 */
	public String entityName(){
		return "cmNewConWss";
	}

	
	/**
	 * Throws ClassCastException if the stored abstract id is not a CmNewConWss_Id.
	 */
	public CmNewConWss_Id getId(){
		return (CmNewConWss_Id) getAbstractId();
	}

	
	public String getAccountId(){
		return accountId;
	}

	
	/**
	 * Stored unchanged, unlike the length-limited setters, although the entity metadata gives this
	 * column length 10.
	 */
	public void setAccountId(String accountId){
		this.accountId = accountId;
	}


	public BigDecimal getAdditionalPay(){
		return additionalPay;
	}

	
	public void setAdditionalPay(BigDecimal additionalPay){
		this.additionalPay = additionalPay;
	}


	public String getAdditionalPayDesc(){
		return additionalPayDesc;
	}

	
	public void setAdditionalPayDesc(String additionalPayDesc){
		// Passes the field name and the limit 50, the length in the metadata for
		// ADDITIONAL_PAY_DESC. The field keeps whatever modifyVarCharString returns, not the raw
		// argument.
		this.additionalPayDesc = modifyVarCharString("additionalPayDesc", additionalPayDesc, 50);
	}


	public String getAdditionalPayReceipt(){
		return additionalPayReceipt;
	}

	
	public void setAdditionalPayReceipt(String additionalPayReceipt){
		this.additionalPayReceipt = modifyVarCharString("additionalPayReceipt", additionalPayReceipt, 20);
	}


	public Date getAdditionalPayReceiptDt(){
		return additionalPayReceiptDt;
	}

	
	public void setAdditionalPayReceiptDt(Date additionalPayReceiptDt){
		this.additionalPayReceiptDt = additionalPayReceiptDt;
	}


	public Date getAppliedDt(){
		return appliedDt;
	}

	
	public void setAppliedDt(Date appliedDt){
		this.appliedDt = appliedDt;
	}


	public String getToDoCaseId(){
		return toDoCaseId;
	}

	
	public void setToDoCaseId(String toDoCaseId){
		// Stored as given; the metadata maps this value to column CASE_ID with length 10.
		this.toDoCaseId = toDoCaseId;
	}


	public DateTime getCreationDateTime(){
		return creationDateTime;
	}

	
	public void setCreationDateTime(DateTime creationDateTime){
		this.creationDateTime = creationDateTime;
	}


	public Date getDateOfConnectionRelease(){
		return dateOfConnectionRelease;
	}

	
	public void setDateOfConnectionRelease(Date dateOfConnectionRelease){
		this.dateOfConnectionRelease = dateOfConnectionRelease;
	}


	public String getExcpMsg(){
		return excpMsg;
	}

	
	public void setExcpMsg(String excpMsg){
		// The largest limit in the DTO, 2000, matching the EXCP_MSG metadata.
		this.excpMsg = modifyVarCharString("excpMsg", excpMsg, 2000);
	}


	public String getGovtFlg(){
		return govtFlg;
	}

	
	public void setGovtFlg(String govtFlg){
		this.govtFlg = modifyVarCharString("govtFlg", govtFlg, 10);
	}


	public String getLocationType(){
		return locationType;
	}

	
	public void setLocationType(String locationType){
		this.locationType = locationType;
	}


	public String getMeterMake(){
		return meterMake;
	}

	
	public void setMeterMake(String meterMake){
		this.meterMake = modifyVarCharString("meterMake", meterMake, 20);
	}


	public String getMeterType(){
		return meterType;
	}

	
	public void setMeterType(String meterType){
		// Stored without a length call, while the metadata gives MTR_TYPE_CD length 8.
		this.meterType = meterType;
	}


	public String getOrderId(){
		return orderId;
	}

	
	public void setOrderId(String orderId){
		this.orderId = orderId;
	}


	public String getPaymentMode(){
		return paymentMode;
	}

	
	public void setPaymentMode(String paymentMode){
		this.paymentMode = modifyVarCharString("paymentMode", paymentMode, 20);
	}


	public Date getReceiptDt(){
		return receiptDt;
	}

	
	public void setReceiptDt(Date receiptDt){
		this.receiptDt = receiptDt;
	}


	public String getReceiptNumber(){
		return receiptNumber;
	}

	
	public void setReceiptNumber(String receiptNumber){
		this.receiptNumber = modifyVarCharString("receiptNumber", receiptNumber, 20);
	}


	public Date getScoIssueDate(){
		return scoIssueDate;
	}

	
	public void setScoIssueDate(Date scoIssueDate){
		this.scoIssueDate = scoIssueDate;
	}


	public String getScoNumber(){
		return scoNumber;
	}

	
	public void setScoNumber(String scoNumber){
		this.scoNumber = modifyVarCharString("scoNumber", scoNumber, 16);
	}


	public String getSerialNumber(){
		return serialNumber;
	}

	
	public void setSerialNumber(String serialNumber){
		this.serialNumber = modifyVarCharString("serialNumber", serialNumber, 16);
	}


	public String getSourceCd(){
		return sourceCd;
	}

	
	public void setSourceCd(String sourceCd){
		this.sourceCd = modifyVarCharString("sourceCd", sourceCd, 20);
	}


	public BigDecimal getTotInititalPayAmt(){
		return totInititalPayAmt;
	}

	
	public void setTotInititalPayAmt(BigDecimal totInititalPayAmt){
		// A null argument replaces the ZERO default, so the getter can then return null.
		this.totInititalPayAmt = totInititalPayAmt;
	}


	public String getUnauthorizedArea(){
		return unauthorizedArea;
	}

	
	public void setUnauthorizedArea(String unauthorizedArea){
		// Stored as given; the metadata length for UNAUTHORIZED_AREA is 1.
		this.unauthorizedArea = unauthorizedArea;
	}


	public WssStatFlgLookup getWssStatFlg(){
		return wssStatFlg;
	}

	
	public void setWssStatFlg(WssStatFlgLookup wssStatFlg){
		// Replaces the lookup built from the blank code at construction.
		this.wssStatFlg = wssStatFlg;
	}
	

	
	/**
	 * Casts the base class's abstractNewEntity result to CmNewConWss.
	 */
	public CmNewConWss newEntity(){
		return (CmNewConWss) abstractNewEntity();
	}


}
