/*
 * Stand-in for the host framework: key of a field activity upload exception (CI_FA_STGUP_EXC),
 * keyed by FA_ID, STEP_SEQ_NBR, SEQNO.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityUploadException_Id extends EntityCompositeId<FieldActivityUploadException> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityUploadException_Id NULL = new FieldActivityUploadException_Id(FieldActivityStepUpload_Id.NULL, (BigInteger) null);

	private final FieldActivityStepUpload_Id fieldActivityStepUploadId;
	private final BigInteger sequence;

	public FieldActivityUploadException_Id(FieldActivityStepUpload_Id fieldActivityStepUploadId, BigInteger sequence) {
		this.fieldActivityStepUploadId = fieldActivityStepUploadId;
		this.sequence = sequence;
	}

	public FieldActivityUploadException_Id(FieldActivityStepUpload fieldActivityStepUpload, BigInteger sequence) {
		this(fieldActivityStepUpload == null ? null : fieldActivityStepUpload.getId(), sequence);
	}

	public FieldActivityUploadException_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityStepUploadId = new FieldActivityStepUpload_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityStepUploadId == null ? null : fieldActivityStepUploadId.toMap().get("FA_ID"));
		map.put("STEP_SEQ_NBR", fieldActivityStepUploadId == null ? null : fieldActivityStepUploadId.toMap().get("STEP_SEQ_NBR"));
		map.put("SEQNO", sequence);
		return map;
	}

	public FieldActivityStepUpload_Id getFieldActivityStepUploadId() {
		return fieldActivityStepUploadId;
	}

	public FieldActivityStepUpload getFieldActivityStepUpload() {
		return fieldActivityStepUploadId == null ? null : fieldActivityStepUploadId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivityStepUpload" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<FieldActivityUploadException> getEntityInterface() {
		return FieldActivityUploadException.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
