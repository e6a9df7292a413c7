/*
 * Composite key of a CmSbmLogDtl, made of the parent CmSbmBatchLog key, a bill id and a message
 * code. It can be built from a parent entity, a parent key or a column map. toMap flattens it back
 * into four columns, and the parent key supplies two of them. The parent entity is looked up from
 * its key only when first needed and is not serialized.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmSbmLogDtl_Id extends EntityCompositeId<CmSbmLogDtl> {
	/**
	 * Key used where no real key exists; CmSbmLogDtl_Per passes it on when a DTO is applied.
	 */
	public static final CmSbmLogDtl_Id NULL = new CmSbmLogDtl_Id(CmSbmBatchLog_Id.NULL, "", BigInteger.ZERO);

	/**
	 * Column names, in the order toMap emits them; the base class reads them through
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList();
	static {
		constructorFields.add("BATCH_JOB_ID");
		constructorFields.add("BATCH_CD");
		constructorFields.add("SBM_BILL_ID");
		constructorFields.add("MSG_CODE");
	}
	private transient CmSbmBatchLog _cmSbmBatchLog;
	private CmSbmBatchLog_Id _cmSbmBatchLogId;
	private String _sbmBillId;
	private BigInteger _messageCode;

	public CmSbmLogDtl_Id(CmSbmBatchLog cmSbmBatchLog, String sbmBillId, BigInteger messageCode) {
		this.setCmSbmBatchLog(cmSbmBatchLog);
		this.setSbmBillId(sbmBillId);
		this.setMessageCode(messageCode);
	}

	public CmSbmLogDtl_Id(CmSbmBatchLog_Id cmSbmBatchLogId, String sbmBillId, BigInteger messageCode) {
		this.setCmSbmBatchLogId(cmSbmBatchLogId);
		this.setSbmBillId(sbmBillId);
		this.setMessageCode(messageCode);
	}

	/**
	 * A missing map entry becomes null because HashMap.get returns null; SBM_BILL_ID must be a
	 * String and MSG_CODE a BigInteger, or the casts throw ClassCastException.
	 */
	public CmSbmLogDtl_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap();
		subMap.put("BATCH_JOB_ID", valuePairs.get("BATCH_JOB_ID"));
		subMap.put("BATCH_CD", valuePairs.get("BATCH_CD"));
		this.setCmSbmBatchLogId(new CmSbmBatchLog_Id(subMap));
		this.setSbmBillId((String)valuePairs.get("SBM_BILL_ID"));
		this.setMessageCode((BigInteger)valuePairs.get("MSG_CODE"));
	}

	private CmSbmLogDtl_Id() {
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap();
		Map<String, Object> subMap;
		// Falls back to the empty parent key so that BATCH_JOB_ID and BATCH_CD are present even
		// when no parent key is set.
		if (_cmSbmBatchLogId != null) {
			subMap = _cmSbmBatchLogId.toMap();
		} else {
			subMap = CmSbmBatchLog_Id.NULL.toMap();
		}
		map.put("BATCH_JOB_ID", subMap.get("BATCH_JOB_ID"));
		map.put("BATCH_CD", subMap.get("BATCH_CD"));
		map.put("SBM_BILL_ID", _sbmBillId);
		map.put("MSG_CODE", _messageCode);
		return map;
	}

	public CmSbmBatchLog getCmSbmBatchLog() {
		// Looked up on first use from the stored key; the field is transient, so after
		// deserialization it is looked up again.
		if (_cmSbmBatchLog == null) {
			_cmSbmBatchLog = (CmSbmBatchLog)_cmSbmBatchLogId.getEntity();
		}
		return _cmSbmBatchLog;
	}
	private void setCmSbmBatchLog(CmSbmBatchLog aValue) {
		_cmSbmBatchLog = aValue;
		if (aValue == null) {
			_cmSbmBatchLogId = null;
		} else {
			_cmSbmBatchLogId = aValue.getId();
		}
	}
	private void setCmSbmBatchLogId(CmSbmBatchLog_Id anId) {
		_cmSbmBatchLogId = anId;
	}
	public CmSbmBatchLog_Id getCmSbmBatchLogId() {
		return _cmSbmBatchLogId;
	}

	public String getSbmBillId() {
		return _sbmBillId;
	}
	private void setSbmBillId(String value) {
		_sbmBillId = validateAndFormatStringComponent("SBM_BILL_ID                   ", value, 17, false);
		// Upper-cases whatever validation returns, so a value returned as "ab12" is stored as
		// "AB12"; a null passes through unchanged.
		_sbmBillId = _sbmBillId == null ? null : _sbmBillId.toUpperCase();
	}

	public BigInteger getMessageCode() {
		return _messageCode;
	}
	private void setMessageCode(BigInteger value) {
		_messageCode = value;
	}

	public String getEntityName() {
		return "cmSbmLogDtl";
	}

	public String[] getManyToOneProperties() {
		final String[] properties = { "cmSbmBatchLogId", };
		return properties;
	}

	public String[] getSimpleProperties() {
		final String[] properties = { "sbmBillId", "messageCode", };
		return properties;
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns a fresh empty list on each call, so no key property is listed as allowed to be null.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList();
		return props;
	}

	public Class<CmSbmLogDtl> getEntityInterface() {
		return CmSbmLogDtl.class;
	}
}
