/*
 * Holds one installment detail record as plain mutable fields keyed by a composite
 * CmInstDtl_POJO_Id, with no validation, freshness checks or persistence calls of its own. Every
 * getter returns the stored field unchanged and every setter overwrites it, so values round-trip
 * exactly as given, null included. Its fourteen non-key fields have the same names and types as
 * those that CmInstDtl_Per copies into a CmInstDtl_DTO, so a maintainer adding a field here will
 * usually need the matching field there.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

public class CmInstDtl_POJO {
	/**
	 * Composite key. toString dereferences it, so it must be set before the object is printed or
	 * logged.
	 */
	private CmInstDtl_POJO_Id id;
	private String accountId;
	private String adjustmentId;
	private String adjustmentType;
	private String billCycle;
	private String businessObjectDataArea;
	private String closingSw;
	private String comments;
	private DateTime creationDateTime;
	private String excpMsg;
	/**
	 * Uses ICU's com.ibm.icu.math.BigDecimal rather than java.math.BigDecimal, so callers holding
	 * a java.math value must convert before calling setInstAmt. instSeq, by contrast, is a
	 * java.math.BigInteger.
	 */
	private BigDecimal instAmt;
	private String instFlag;
	private BigInteger instSeq;
	private String preChkID;
	private String serviceAgreement;

	public CmInstDtl_POJO_Id getId() {
		return this.id;
	}

	/**
	 * @param newId
	 *            The newId to set.
	 */
	public void setId(CmInstDtl_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 * Account
	 */
	public String getAccountId() {
		return this.accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	/**
	 * Adjustment Identifier
	 */
	public String getAdjustmentId() {
		return this.adjustmentId;
	}

	public void setAdjustmentId(String value) {
		this.adjustmentId = value;
	}

	/**
	 * Adjustment Type
	 */
	public String getAdjustmentType() {
		return this.adjustmentType;
	}

	public void setAdjustmentType(String value) {
		this.adjustmentType = value;
	}

	/**
	 * Bill Cycle
	 */
	public String getBillCycle() {
		return this.billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	/**
	 * Business Object Data Area
	 */
	public String getBusinessObjectDataArea() {
		return this.businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String value) {
		this.businessObjectDataArea = value;
	}

	/**
	 * Closing Sw
	 */
	public String getClosingSw() {
		return this.closingSw;
	}

	public void setClosingSw(String value) {
		this.closingSw = value;
	}

	/**
	 * Comments
	 */
	public String getComments() {
		return this.comments;
	}

	public void setComments(String value) {
		this.comments = value;
	}

	/**
	 * Creation Date Time
	 */
	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	/**
	 * Exception Message
	 */
	public String getExcpMsg() {
		return this.excpMsg;
	}

	public void setExcpMsg(String value) {
		this.excpMsg = value;
	}

	/**
	 * Installment Amount
	 */
	public BigDecimal getInstAmt() {
		return this.instAmt;
	}

	public void setInstAmt(BigDecimal value) {
		this.instAmt = value;
	}

	/**
	 * Installment Flag
	 */
	public String getInstFlag() {
		return this.instFlag;
	}

	public void setInstFlag(String value) {
		this.instFlag = value;
	}

	/**
	 * Installement Sequence
	 */
	public BigInteger getInstSeq() {
		return this.instSeq;
	}

	public void setInstSeq(BigInteger value) {
		this.instSeq = value;
	}

	/**
	 * Precheck Identifier
	 */
	public String getPreChkID() {
		return this.preChkID;
	}

	public void setPreChkID(String value) {
		this.preChkID = value;
	}

	/**
	 * Service Agreement ID
	 */
	public String getServiceAgreement() {
		return this.serviceAgreement;
	}

	public void setServiceAgreement(String value) {
		this.serviceAgreement = value;
	}

	/**
	 * Produces "Entity: " followed by the id's own string form and nothing from the other fields.
	 * A null id makes this call throw NullPointerException.
	 */
	public String toString() {
		return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
	}
}
