/*
 * Mirrors the variance log composite key in the form used by the POJO class, with protected
 * setters that let subclasses fill it.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class CmSbmValidationVarianceLog_POJO_Id extends HibernatePOJOCompositeId {
	private String _sbmBillId;

	private BigInteger _messageNumber;

	/**
	 * Sequence Number among the set of messages for a bill.
	 */
	private BigInteger _seqNo;

	public String getSbmBillId() {
		return this._sbmBillId;
	}

	protected void setSbmBillId(String value) {
		// The bill id gets the same 17 character check and upper-casing as in
		// CmSbmValidationVarianceLog_Id, so both forms of the key hold the same text.
		this._sbmBillId = validateAndFormatStringComponent("SBM_BILL_ID                   ", value, 17);
		this._sbmBillId = (this._sbmBillId == null) ? null : this._sbmBillId.toUpperCase();
	}

	public BigInteger getMessageNumber() {
		return this._messageNumber;
	}

	protected void setMessageNumber(BigInteger value) {
		this._messageNumber = value;
	}

	public BigInteger getSeqNo() {
		return this._seqNo;
	}

	protected void setSeqNo(BigInteger value) {
		this._seqNo = value;
	}

	public String getEntityName() {
		return "cmSbmValidationVarianceLog";
	}

	public String[] getManyToOneProperties() {
		return new String[0];
	}

	public String[] getSimpleProperties() {
		return new String[] {
				"sbmBillId", "messageNumber", "seqNo"};
	}

}
