package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * Plain Hibernate-mapped object for the <code>cmPrepaidPayment</code> business entity.
 */
public class CmPrepaidPayment_POJO {

	/**
	 * Key wrapper for the ENC_SERVER_TRANS_NO column. It is separate from prepaidPaymentId below,
	 * and setting one never changes the other.
	 */
	private CmPrepaidPayment_POJO_Id	id;

	private String						prepaidPaymentId;

	private String						accountId;

	/**
	 * Typed as Date, not DateTime, despite the Dttm suffix. activationDttm below is the DateTime
	 * one, so the two cannot be copied into each other directly.
	 */
	private Date						prePaymentDttm;

	private String						title;

	private String						firstName;

	private String						lastName;

	private String						meter;

	private String						meterBadgeNumber;

	/**
	 * Status, connection type, period and term are held as BigInteger codes rather than lookups.
	 * Nothing here checks their range, and null is accepted.
	 */
	private BigInteger					transStatus;

	private BigInteger					connectionType;

	private BigInteger					conPeriod;

	private BigInteger					connectionTerm;

	private DateTime					activationDttm;

	/**
	 * The amount fields from here to creditLeft are BigInteger, so they hold whole numbers only. A
	 * fractional value has to be scaled or rounded before it is set.
	 */
	private BigInteger					ed;

	private BigInteger					edOnDebt;

	private BigInteger					prevChgDeduction;

	private BigInteger					meterCreditAmt;

	private BigInteger					prePaymentAmount;

	private BigInteger					freeVendAmount;

	private BigInteger					previousChargeLeft;

	private BigInteger					creditLeft;

	private String						reasonCode;

	private String						token;

	private String						tariffCode;

	/**
	 * Numeric, unlike tariffCode above, which is a string. The two are set independently, and
	 * nothing here keeps them consistent.
	 */
	private BigInteger					newTariffId;

	/**
	 * The field, getter and setter all use this same spelling. Keep them matching if any one of
	 * them is renamed.
	 */
	private String						tarrifCdChgLmt;

	private BigInteger					configParId;

	private BigInteger					eclVal;

	private BigInteger					maxLoadLimit;

	private String						agentId;

	private String						rspCode;

	private String						loginId;

	private String						prePaymentType;

	private String						chequeNo;

	private String						bankName;

	private Date						chequeDt;

	/**
	 * This is the generic framework lookup type. CmPrepaidPayment_Per holds the same status as a
	 * PrePayStatusLookup.
	 */
	private HibernatePOJOLookup			prePaymentStatus;

	private String						micrId;

	private String						errorDescr;

	/**
	 * Leaves every field null, including id, so setId must be called before toString.
	 */
	public CmPrepaidPayment_POJO() {
	}

	/**
	 * Gets the ID of this business entity.
	 * 
	 * @return CmPrepaidPayment_POJO_Id
	 */
	public CmPrepaidPayment_POJO_Id getId() {
		return this.id;
	}

	/**
	 * Sets the ID of this business entity.
	 * 
	 * @param newId - a class representing the ID
	 */
	public void setId(CmPrepaidPayment_POJO_Id newId) {
		// Stores the ID as given, and null is accepted.
		this.id = newId;
	}

	/**
	 * Gets Prepaid Payment Id.
	 * 
	 * @return String
	 */

	public String getPrepaidPaymentId() {
		return prepaidPaymentId;
	}

	/**
	 * Sets value for Prepaid Payment Id
	 * 
	 * @param value - value to set
	 */
	public void setPrepaidPaymentId(String value) {
		// Each setter in this class stores the value as given, with no null, length or range
		// check.
		this.prepaidPaymentId = value;
	}

	/**
	 * Gets Account.
	 * 
	 * @return String
	 */

	public String getAccountId() {
		return accountId;
	}

	/**
	 * Sets value for Account
	 * 
	 * @param value - value to set
	 */
	public void setAccountId(String value) {
		this.accountId = value;
	}

	/**
	 * Gets Pre Payment Date/Time.
	 * 
	 * @return Date
	 */

	public Date getPrePaymentDttm() {
		return prePaymentDttm;
	}

	/**
	 * Sets value for Pre Payment Date/Time
	 * 
	 * @param value - value to set
	 */
	public void setPrePaymentDttm(Date value) {
		this.prePaymentDttm = value;
	}

	/**
	 * Gets Customer Title.
	 * 
	 * @return String
	 */

	public String getTitle() {
		return title;
	}

	/**
	 * Sets value for Customer Title
	 * 
	 * @param value - value to set
	 */
	public void setTitle(String value) {
		this.title = value;
	}

	/**
	 * Gets Customer First Name.
	 * 
	 * @return String
	 */

	public String getFirstName() {
		return firstName;
	}

	/**
	 * Sets value for Customer First Name
	 * 
	 * @param value - value to set
	 */
	public void setFirstName(String value) {
		this.firstName = value;
	}

	/**
	 * Gets Customer Last Name.
	 * 
	 * @return String
	 */

	public String getLastName() {
		return lastName;
	}

	/**
	 * Sets value for Customer Last Name
	 * 
	 * @param value - value to set
	 */
	public void setLastName(String value) {
		this.lastName = value;
	}

	/**
	 * Gets Meter Number.
	 * 
	 * @return String
	 */

	public String getMeter() {
		return meter;
	}

	/**
	 * Sets value for Meter Number
	 * 
	 * @param value - value to set
	 */
	public void setMeter(String value) {
		this.meter = value;
	}

	/**
	 * Gets Meter Badge Number.
	 * 
	 * @return String
	 */

	public String getMeterBadgeNumber() {
		return meterBadgeNumber;
	}

	/**
	 * Sets value for Meter Badge Number
	 * 
	 * @param value - value to set
	 */
	public void setMeterBadgeNumber(String value) {
		this.meterBadgeNumber = value;
	}

	/**
	 * Gets Transaction Status.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getTransStatus() {
		return transStatus;
	}

	/**
	 * Sets value for Transaction Status
	 * 
	 * @param value - value to set
	 */
	public void setTransStatus(BigInteger value) {
		this.transStatus = value;
	}

	/**
	 * Gets Connection Type.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getConnectionType() {
		return connectionType;
	}

	/**
	 * Sets value for Connection Type
	 * 
	 * @param value - value to set
	 */
	public void setConnectionType(BigInteger value) {
		this.connectionType = value;
	}

	/**
	 * Gets Connection Period.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getConPeriod() {
		return conPeriod;
	}

	/**
	 * Sets value for Connection Period
	 * 
	 * @param value - value to set
	 */
	public void setConPeriod(BigInteger value) {
		this.conPeriod = value;
	}

	/**
	 * Gets Connection Term.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getConnectionTerm() {
		return connectionTerm;
	}

	/**
	 * Sets value for Connection Term
	 * 
	 * @param value - value to set
	 */
	public void setConnectionTerm(BigInteger value) {
		this.connectionTerm = value;
	}

	/**
	 * Gets Activation Date/Time.
	 * 
	 * @return DateTime
	 */

	public DateTime getActivationDttm() {
		return activationDttm;
	}

	/**
	 * Sets value for Activation Date/Time
	 * 
	 * @param value - value to set
	 */
	public void setActivationDttm(DateTime value) {
		this.activationDttm = value;
	}

	/**
	 * Gets ED.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getEd() {
		return ed;
	}

	/**
	 * Sets value for ED
	 * 
	 * @param value - value to set
	 */
	public void setEd(BigInteger value) {
		this.ed = value;
	}

	/**
	 * Gets ED On Debt.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getEdOnDebt() {
		return edOnDebt;
	}

	/**
	 * Sets value for ED On Debt
	 * 
	 * @param value - value to set
	 */
	public void setEdOnDebt(BigInteger value) {
		this.edOnDebt = value;
	}

	/**
	 * Gets Previous Debt Deduction.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getPrevChgDeduction() {
		return prevChgDeduction;
	}

	/**
	 * Sets value for Previous Debt Deduction
	 * 
	 * @param value - value to set
	 */
	public void setPrevChgDeduction(BigInteger value) {
		this.prevChgDeduction = value;
	}

	/**
	 * Gets Meter Credit Amount.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getMeterCreditAmt() {
		return meterCreditAmt;
	}

	/**
	 * Sets value for Meter Credit Amount
	 * 
	 * @param value - value to set
	 */
	public void setMeterCreditAmt(BigInteger value) {
		this.meterCreditAmt = value;
	}

	/**
	 * Gets Pre Payment Amount.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getPrePaymentAmount() {
		return prePaymentAmount;
	}

	/**
	 * Sets value for Pre Payment Amount
	 * 
	 * @param value - value to set
	 */
	public void setPrePaymentAmount(BigInteger value) {
		this.prePaymentAmount = value;
	}

	/**
	 * Gets Free Vend Amt.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getFreeVendAmount() {
		return freeVendAmount;
	}

	/**
	 * Sets value for Free Vend Amt
	 * 
	 * @param value - value to set
	 */
	public void setFreeVendAmount(BigInteger value) {
		this.freeVendAmount = value;
	}

	/**
	 * Gets Previous Charge Left.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getPreviousChargeLeft() {
		return previousChargeLeft;
	}

	/**
	 * Sets value for Previous Charge Left
	 * 
	 * @param value - value to set
	 */
	public void setPreviousChargeLeft(BigInteger value) {
		this.previousChargeLeft = value;
	}

	/**
	 * Gets Credit Left.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getCreditLeft() {
		return creditLeft;
	}

	/**
	 * Sets value for Credit Left
	 * 
	 * @param value - value to set
	 */
	public void setCreditLeft(BigInteger value) {
		this.creditLeft = value;
	}

	/**
	 * Gets Reason Code.
	 * 
	 * @return String
	 */

	public String getReasonCode() {
		return reasonCode;
	}

	/**
	 * Sets value for Reason Code
	 * 
	 * @param value - value to set
	 */
	public void setReasonCode(String value) {
		this.reasonCode = value;
	}

	/**
	 * Gets Token.
	 * 
	 * @return String
	 */

	public String getToken() {
		return token;
	}

	/**
	 * Sets value for Token
	 * 
	 * @param value - value to set
	 */
	public void setToken(String value) {
		this.token = value;
	}

	/**
	 * Gets Tariff Code.
	 * 
	 * @return String
	 */

	public String getTariffCode() {
		return tariffCode;
	}

	/**
	 * Sets value for Tariff Code
	 * 
	 * @param value - value to set
	 */
	public void setTariffCode(String value) {
		this.tariffCode = value;
	}

	/**
	 * Gets New Tariff Id.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getNewTariffId() {
		return newTariffId;
	}

	/**
	 * Sets value for New Tariff Id
	 * 
	 * @param value - value to set
	 */
	public void setNewTariffId(BigInteger value) {
		this.newTariffId = value;
	}

	/**
	 * Gets Tarrif Code Change Limit Flag.
	 * 
	 * @return String
	 */

	public String getTarrifCdChgLmt() {
		return tarrifCdChgLmt;
	}

	/**
	 * Sets value for Tarrif Code Change Limit Flag
	 * 
	 * @param value - value to set
	 */
	public void setTarrifCdChgLmt(String value) {
		this.tarrifCdChgLmt = value;
	}

	/**
	 * Gets Config Parameter.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getConfigParId() {
		return configParId;
	}

	/**
	 * Sets value for Config Parameter
	 * 
	 * @param value - value to set
	 */
	public void setConfigParId(BigInteger value) {
		this.configParId = value;
	}

	/**
	 * Gets ECL Value.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getEclVal() {
		return eclVal;
	}

	/**
	 * Sets value for ECL Value
	 * 
	 * @param value - value to set
	 */
	public void setEclVal(BigInteger value) {
		this.eclVal = value;
	}

	/**
	 * Gets Maximum Load Limit.
	 * 
	 * @return BigInteger
	 */

	public BigInteger getMaxLoadLimit() {
		return maxLoadLimit;
	}

	/**
	 * Sets value for Maximum Load Limit
	 * 
	 * @param value - value to set
	 */
	public void setMaxLoadLimit(BigInteger value) {
		this.maxLoadLimit = value;
	}

	/**
	 * Gets Agent Id.
	 * 
	 * @return String
	 */

	public String getAgentId() {
		return agentId;
	}

	/**
	 * Sets value for Agent Id
	 * 
	 * @param value - value to set
	 */
	public void setAgentId(String value) {
		this.agentId = value;
	}

	/**
	 * Gets Response Code.
	 * 
	 * @return String
	 */

	public String getRspCode() {
		return rspCode;
	}

	/**
	 * Sets value for Response Code
	 * 
	 * @param value - value to set
	 */
	public void setRspCode(String value) {
		this.rspCode = value;
	}

	/**
	 * Gets Login Id.
	 * 
	 * @return String
	 */

	public String getLoginId() {
		return loginId;
	}

	/**
	 * Sets value for Login Id
	 * 
	 * @param value - value to set
	 */
	public void setLoginId(String value) {
		this.loginId = value;
	}

	/**
	 * Gets Payment Type.
	 * 
	 * @return String
	 */

	public String getPrePaymentType() {
		return prePaymentType;
	}

	/**
	 * Sets value for Payment Type
	 * 
	 * @param value - value to set
	 */
	public void setPrePaymentType(String value) {
		this.prePaymentType = value;
	}

	/**
	 * Gets Cheque Number.
	 * 
	 * @return String
	 */

	public String getChequeNo() {
		return chequeNo;
	}

	/**
	 * Sets value for Cheque Number
	 * 
	 * @param value - value to set
	 */
	public void setChequeNo(String value) {
		this.chequeNo = value;
	}

	/**
	 * Gets Bank Name.
	 * 
	 * @return String
	 */

	public String getBankName() {
		return bankName;
	}

	/**
	 * Sets value for Bank Name
	 * 
	 * @param value - value to set
	 */
	public void setBankName(String value) {
		this.bankName = value;
	}

	/**
	 * Gets Cheque Date.
	 * 
	 * @return Date
	 */

	public Date getChequeDt() {
		return chequeDt;
	}

	/**
	 * Sets value for Cheque Date
	 * 
	 * @param value - value to set
	 */
	public void setChequeDt(Date value) {
		this.chequeDt = value;
	}

	/**
	 * Gets Status.
	 * 
	 * @return HibernatePOJOLookup
	 */

	public HibernatePOJOLookup getPrePaymentStatus() {
		return prePaymentStatus;
	}

	/**
	 * Sets value for Status
	 * 
	 * @param value - value to set
	 */
	public void setPrePaymentStatus(HibernatePOJOLookup value) {
		this.prePaymentStatus = value;
	}

	/**
	 * Gets Micr ID.
	 * 
	 * @return String
	 */

	public String getMicrId() {
		return micrId;
	}

	/**
	 * Sets value for Micr ID
	 * 
	 * @param value - value to set
	 */
	public void setMicrId(String value) {
		this.micrId = value;
	}

	/**
	 * Gets Error Description.
	 * 
	 * @return String
	 */

	public String getErrorDescr() {
		return errorDescr;
	}

	/**
	 * Sets value for Error Description
	 * 
	 * @param value - value to set
	 */
	public void setErrorDescr(String value) {
		this.errorDescr = value;
	}

	/**
	 * Gets a string representation of the entity.
	 */
	@Override
	public String toString() {
		// Requires id to be set. On an instance whose id is still null, this throws
		// NullPointerException. Only the key appears in the output: "Entity: " followed by the
		// ID's own text.
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}
}
