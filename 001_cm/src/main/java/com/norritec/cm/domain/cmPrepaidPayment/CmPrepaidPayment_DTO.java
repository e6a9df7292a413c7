/*
 * Carries the column values of one prepaid payment record. The constructor gives every field a
 * neutral value: empty strings for text, BigInteger.ZERO for numbers, null for the three date
 * fields, and a status lookup built from an empty code. Text setters with a column width pass the
 * value through the inherited modifyVarCharString with the field name and maximum length; the
 * other setters store the value as given. On a failed check the validator writes prePaymentStatus
 * and errorDescr here and passes the DTO back to the entity with setDTO.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.PrePayStatusLookup;

import java.math.BigInteger;

public class CmPrepaidPayment_DTO extends AbstractDataTransferObject<CmPrepaidPayment> {
	
	private String prepaidPaymentId;
	private String accountId;
	/**
	 * Date-only value. The validator rejects the record when the payment date is null, which is
	 * also the constructor default.
	 */
	private Date prePaymentDttm;
	private String title;
	private String firstName;
	private String lastName;
	private String meter;
	private String meterBadgeNumber;
	private BigInteger transStatus;
	private BigInteger connectionType;
	private BigInteger conPeriod;
	private BigInteger connectionTerm;
	private DateTime activationDttm;
	private BigInteger ed;
	private BigInteger edOnDebt;
	private BigInteger prevChgDeduction;
	private BigInteger meterCreditAmt;
	/**
	 * Whole-number amount. The validator turns it into text with String.valueOf and checks that it
	 * parses, so the default ZERO gives "0" and passes.
	 */
	private BigInteger prePaymentAmount;
	private BigInteger freeVendAmount;
	private BigInteger previousChargeLeft;
	private BigInteger creditLeft;
	private String reasonCode;
	private String token;
	private String tariffCode;
	private BigInteger newTariffId;
	private String tarrifCdChgLmt;
	private BigInteger configParId;
	private BigInteger eclVal;
	private BigInteger maxLoadLimit;
	private String agentId;
	private String rspCode;
	private String loginId;
	/**
	 * Payment mode code. The validator accepts only CASH, CHEK, BNKD, CCRD or DCRD.
	 */
	private String prePaymentType;
	/**
	 * chequeNo, bankName, chequeDt and micrId are validated only when the payment type is CHEK or
	 * BNKD.
	 */
	private String chequeNo;
	private String bankName;
	private Date chequeDt;
	/**
	 * Set to PrePayStatusLookup.constants.ERROR by the validator when a check fails.
	 */
	private PrePayStatusLookup prePaymentStatus;
	private String micrId;
	/**
	 * Holds the validator's failure message; the setter passes it through modifyVarCharString with
	 * width 400.
	 */
	private String errorDescr;

	/**
	 * Same entity name that CmPrepaidPayment_Id.getEntityName returns, tying the DTO and its key
	 * to one entity.
	 */
	public String entityName() {
		return "cmPrepaidPayment";
	}

	@Override
	public CmPrepaidPayment_Id getId() {
		// Narrows the id stored by the base class; the cast assumes the id was built as a
		// CmPrepaidPayment_Id.
		return (CmPrepaidPayment_Id) getAbstractId();
	}

	public CmPrepaidPayment_DTO() {
		this.prepaidPaymentId = "";
		this.accountId = "";
		// Date fields start as null rather than a placeholder, so an unset payment, activation or
		// cheque date stays null, and the validator's isNull checks look for exactly that.
		this.prePaymentDttm = null;
		this.title = "";
		this.firstName = "";
		this.lastName = "";
		this.meter = "";
		this.meterBadgeNumber = "";
		// Numeric fields start at zero rather than null, so their getters return null only if a
		// setter has stored null.
		this.transStatus = BigInteger.ZERO;
		this.connectionType = BigInteger.ZERO;
		this.conPeriod = BigInteger.ZERO;
		this.connectionTerm = BigInteger.ZERO;
		this.activationDttm = null;
		this.ed = BigInteger.ZERO;
		this.edOnDebt = BigInteger.ZERO;
		this.prevChgDeduction = BigInteger.ZERO;
		this.meterCreditAmt = BigInteger.ZERO;
		this.prePaymentAmount = BigInteger.ZERO;
		this.freeVendAmount = BigInteger.ZERO;
		this.previousChargeLeft = BigInteger.ZERO;
		this.creditLeft = BigInteger.ZERO;
		this.reasonCode = "";
		this.token = "";
		this.tariffCode = "";
		this.newTariffId = BigInteger.ZERO;
		this.tarrifCdChgLmt = "";
		this.configParId = BigInteger.ZERO;
		this.eclVal = BigInteger.ZERO;
		this.maxLoadLimit = BigInteger.ZERO;
		this.agentId = "";
		this.rspCode = "";
		this.loginId = "";
		this.prePaymentType = "";
		this.chequeNo = "";
		this.bankName = "";
		this.chequeDt = null;
		// The initial status is whatever lookup PrePayStatusLookup yields for an empty code; the
		// validator replaces it with ERROR on failure.
		this.prePaymentStatus = (PrePayStatusLookup) LookupHelper.getLookupInstance(PrePayStatusLookup.class,"");
		this.micrId = "";
		this.errorDescr = "";
	}

	public String getPrepaidPaymentId() {
		return this.prepaidPaymentId;
	}

	public void setPrepaidPaymentId(String aVal) {
		this.prepaidPaymentId = aVal;
	}

	public String getAccountId() {
		return this.accountId;
	}

	public void setAccountId(String aVal) {
		this.accountId = aVal;
	}

	public Date getPrePaymentDttm() {
		return this.prePaymentDttm;
	}

	public void setPrePaymentDttm(Date aVal) {
		this.prePaymentDttm = aVal;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String aVal) {
		// modifyVarCharString gets the field name and that field's own width, 60 here. Widths
		// differ per field, so keep each one in step with its column when changing it.
		this.title = this.modifyVarCharString("title",aVal,60);
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String aVal) {
		this.firstName = this.modifyVarCharString("firstName",aVal,50);
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String aVal) {
		this.lastName = this.modifyVarCharString("lastName",aVal,50);
	}

	public String getMeter() {
		return this.meter;
	}

	public void setMeter(String aVal) {
		// The meter and badge number are stored as given, with no width passed in this class.
		this.meter = aVal;
	}

	public String getMeterBadgeNumber() {
		return this.meterBadgeNumber;
	}

	public void setMeterBadgeNumber(String aVal) {
		this.meterBadgeNumber = aVal;
	}

	public BigInteger getTransStatus() {
		return this.transStatus;
	}

	public void setTransStatus(BigInteger aVal) {
		this.transStatus = aVal;
	}

	public BigInteger getConnectionType() {
		return this.connectionType;
	}

	public void setConnectionType(BigInteger aVal) {
		this.connectionType = aVal;
	}

	public BigInteger getConPeriod() {
		return this.conPeriod;
	}

	public void setConPeriod(BigInteger aVal) {
		this.conPeriod = aVal;
	}

	public BigInteger getConnectionTerm() {
		return this.connectionTerm;
	}

	public void setConnectionTerm(BigInteger aVal) {
		this.connectionTerm = aVal;
	}

	public DateTime getActivationDttm() {
		return this.activationDttm;
	}

	public void setActivationDttm(DateTime aVal) {
		this.activationDttm = aVal;
	}

	public BigInteger getEd() {
		return this.ed;
	}

	public void setEd(BigInteger aVal) {
		this.ed = aVal;
	}

	public BigInteger getEdOnDebt() {
		return this.edOnDebt;
	}

	public void setEdOnDebt(BigInteger aVal) {
		this.edOnDebt = aVal;
	}

	public BigInteger getPrevChgDeduction() {
		return this.prevChgDeduction;
	}

	public void setPrevChgDeduction(BigInteger aVal) {
		this.prevChgDeduction = aVal;
	}

	public BigInteger getMeterCreditAmt() {
		return this.meterCreditAmt;
	}

	public void setMeterCreditAmt(BigInteger aVal) {
		this.meterCreditAmt = aVal;
	}

	public BigInteger getPrePaymentAmount() {
		return this.prePaymentAmount;
	}

	public void setPrePaymentAmount(BigInteger aVal) {
		this.prePaymentAmount = aVal;
	}

	public BigInteger getFreeVendAmount() {
		return this.freeVendAmount;
	}

	public void setFreeVendAmount(BigInteger aVal) {
		this.freeVendAmount = aVal;
	}

	public BigInteger getPreviousChargeLeft() {
		return this.previousChargeLeft;
	}

	public void setPreviousChargeLeft(BigInteger aVal) {
		this.previousChargeLeft = aVal;
	}

	public BigInteger getCreditLeft() {
		return this.creditLeft;
	}

	public void setCreditLeft(BigInteger aVal) {
		this.creditLeft = aVal;
	}

	public String getReasonCode() {
		return this.reasonCode;
	}

	public void setReasonCode(String aVal) {
		// The reason code is given a width of only 2 characters.
		this.reasonCode = this.modifyVarCharString("reasonCode",aVal,2);
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(String aVal) {
		this.token = this.modifyVarCharString("token",aVal,80);
	}

	public String getTariffCode() {
		return this.tariffCode;
	}

	public void setTariffCode(String aVal) {
		this.tariffCode = this.modifyVarCharString("tariffCode",aVal,2);
	}

	public BigInteger getNewTariffId() {
		return this.newTariffId;
	}

	public void setNewTariffId(BigInteger aVal) {
		this.newTariffId = aVal;
	}

	public String getTarrifCdChgLmt() {
		return this.tarrifCdChgLmt;
	}

	public void setTarrifCdChgLmt(String aVal) {
		this.tarrifCdChgLmt = this.modifyVarCharString("tarrifCdChgLmt",aVal,24);
	}

	public BigInteger getConfigParId() {
		return this.configParId;
	}

	public void setConfigParId(BigInteger aVal) {
		this.configParId = aVal;
	}

	public BigInteger getEclVal() {
		return this.eclVal;
	}

	public void setEclVal(BigInteger aVal) {
		this.eclVal = aVal;
	}

	public BigInteger getMaxLoadLimit() {
		return this.maxLoadLimit;
	}

	public void setMaxLoadLimit(BigInteger aVal) {
		this.maxLoadLimit = aVal;
	}

	public String getAgentId() {
		return this.agentId;
	}

	public void setAgentId(String aVal) {
		this.agentId = this.modifyVarCharString("agentId",aVal,20);
	}

	public String getRspCode() {
		return this.rspCode;
	}

	public void setRspCode(String aVal) {
		this.rspCode = this.modifyVarCharString("rspCode",aVal,4);
	}

	public String getLoginId() {
		return this.loginId;
	}

	public void setLoginId(String aVal) {
		this.loginId = this.modifyVarCharString("loginId",aVal,256);
	}

	public String getPrePaymentType() {
		return this.prePaymentType;
	}

	public void setPrePaymentType(String aVal) {
		// The width of 6 holds the 4-letter payment codes the validator accepts.
		this.prePaymentType = this.modifyVarCharString("prePaymentType",aVal,6);
	}

	public String getChequeNo() {
		return this.chequeNo;
	}

	public void setChequeNo(String aVal) {
		// Allows 32 characters, but the validator accepts a cheque number only when it is exactly
		// 6 numeric characters.
		this.chequeNo = this.modifyVarCharString("chequeNo",aVal,32);
	}

	public String getBankName() {
		return this.bankName;
	}

	public void setBankName(String aVal) {
		this.bankName = this.modifyVarCharString("bankName",aVal,360);
	}

	public Date getChequeDt() {
		return this.chequeDt;
	}

	public void setChequeDt(Date aVal) {
		this.chequeDt = aVal;
	}

	public PrePayStatusLookup getPrePaymentStatus() {
		return this.prePaymentStatus;
	}

	public void setPrePaymentStatus(PrePayStatusLookup aVal) {
		this.prePaymentStatus = aVal;
	}

	public String getMicrId() {
		return this.micrId;
	}

	public void setMicrId(String aVal) {
		// Allows 30 characters, but the validator requires exactly 9 numeric characters in the
		// cheque modes.
		this.micrId = this.modifyVarCharString("micrId",aVal,30);
	}

	public String getErrorDescr() {
		return this.errorDescr;
	}

	public void setErrorDescr(String aVal) {
		// Written by the validator's updateErrorDescr with a fixed prefix followed by the
		// offending value.
		this.errorDescr = this.modifyVarCharString("errorDescr",aVal,400);
	}

	@Override
	public CmPrepaidPayment newEntity() {
		// Delegates creation to the base class and narrows the result; the cast assumes the base
		// class builds a CmPrepaidPayment.
		return (CmPrepaidPayment) this.abstractNewEntity();
	}
}
