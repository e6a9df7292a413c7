/*
 * Stand-in for the host framework: key of a field activity remark (CI_FA_REM), keyed by FA_ID,
 * SEQNO.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityRemark_Id extends EntityCompositeId<FieldActivityRemark> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityRemark_Id NULL = new FieldActivityRemark_Id(FieldActivity_Id.NULL, (BigInteger) null);

	private final FieldActivity_Id fieldActivityId;
	private final BigInteger remarkSequence;

	public FieldActivityRemark_Id(FieldActivity_Id fieldActivityId, BigInteger remarkSequence) {
		this.fieldActivityId = fieldActivityId;
		this.remarkSequence = remarkSequence;
	}

	public FieldActivityRemark_Id(FieldActivity fieldActivity, BigInteger remarkSequence) {
		this(fieldActivity == null ? null : fieldActivity.getId(), remarkSequence);
	}

	public FieldActivityRemark_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityId = new FieldActivity_Id(valuePairs);
		this.remarkSequence = toBigInteger(valuePairs.get("SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityId == null ? null : fieldActivityId.getIdValue());
		map.put("SEQNO", remarkSequence);
		return map;
	}

	public FieldActivity_Id getFieldActivityId() {
		return fieldActivityId;
	}

	public FieldActivity getFieldActivity() {
		return fieldActivityId == null ? null : fieldActivityId.getEntity();
	}

	public BigInteger getRemarkSequence() {
		return remarkSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivity" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "remarkSequence" };
	}

	public Class<FieldActivityRemark> getEntityInterface() {
		return FieldActivityRemark.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
