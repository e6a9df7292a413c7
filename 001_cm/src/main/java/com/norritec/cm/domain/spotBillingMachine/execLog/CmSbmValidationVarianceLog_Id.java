/*
 * Defines the composite key of a variance log entry, made of bill id, message number and sequence
 * number. Values enter only through the constructors, because each setter is private. toMap writes
 * the values back under the same column keys that the map constructor reads.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmSbmValidationVarianceLog_Id extends EntityCompositeId<CmSbmValidationVarianceLog> {
	/**
	 * Shared sentinel instance built from fixed component values and used where an empty key of
	 * this type is needed.
	 */
	public static final CmSbmValidationVarianceLog_Id NULL = new CmSbmValidationVarianceLog_Id("", BigInteger.ZERO, BigInteger.ZERO);

	private String _sbmBillId;

	private BigInteger _messageNumber;

	/**
	 * Sequence Number among the set of messages for a bill.
	 */
	private BigInteger _seqNo;

	/**
	 * Column names of the key components, in the same order as the constructor parameters and
	 * toMap.
	 */
	static private Collection<String> constructorFields;
	static {
		constructorFields = new ArrayList<String>();

		constructorFields.add("SBM_BILL_ID");

		constructorFields.add("MESSAGE_NBR");

		constructorFields.add("SEQ_NO");

	}

	/***************************************
	 * The constructor. 
	 *
	 * @param sbmBillId
	 * @param messageNumber
	 * @param seqNo
	 */
	public CmSbmValidationVarianceLog_Id(String sbmBillId, BigInteger messageNumber, BigInteger seqNo) {
		setSbmBillId(sbmBillId);

		setMessageNumber(messageNumber);

		setSeqNo(seqNo);

	}

	/***************************************
	 * The constructor.
	 *
	 * @param valuePairs
	 */
	public CmSbmValidationVarianceLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		// A missing key gives a null component, and a value of the wrong type fails the cast with
		// ClassCastException.
		setSbmBillId((String) valuePairs.get("SBM_BILL_ID"));
		setMessageNumber((BigInteger) valuePairs.get("MESSAGE_NBR"));
		setSeqNo((BigInteger) valuePairs.get("SEQ_NO"));

	}

	/***************************************
	 * Empty constructor.
	 */
	private CmSbmValidationVarianceLog_Id() {
	}

	public Map<String, Object> toMap() {
		// A LinkedHashMap keeps the entries in insertion order: bill id, message number, sequence
		// number.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SBM_BILL_ID", this._sbmBillId);
		map.put("MESSAGE_NBR", this._messageNumber);
		map.put("SEQ_NO", this._seqNo);

		return map;
	}

	public String getSbmBillId() {
		return this._sbmBillId;
	}

	private void setSbmBillId(String value) {
		// The bill id is checked against the 17 character limit and then upper-cased, so ab12 and
		// AB12 yield the same key.
		this._sbmBillId = validateAndFormatStringComponent("SBM_BILL_ID                   ", value, 17, false);
		this._sbmBillId = (this._sbmBillId == null) ? null : this._sbmBillId.toUpperCase();
	}

	public BigInteger getMessageNumber() {
		return this._messageNumber;
	}

	private void setMessageNumber(BigInteger value) {
		this._messageNumber = value;
	}

	public BigInteger getSeqNo() {
		return this._seqNo;
	}

	private void setSeqNo(BigInteger value) {
		this._seqNo = value;
	}

	public String getEntityName() {
		return "cmSbmValidationVarianceLog";
	}

	public String[] getManyToOneProperties() {
		// No key component references another entity; all three are simple values.
		return new String[0];
	}

	public String[] getSimpleProperties() {
		return new String[] {
				"sbmBillId", "messageNumber", "seqNo"};
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	public List<String> getAllowedNullProperties() {
		// No property is listed as allowed to be null.
		List<String> props = new ArrayList<String>();

		return props;
	}

	public Class<CmSbmValidationVarianceLog> getEntityInterface() {
		return CmSbmValidationVarianceLog.class;
	}
}
