/*
 * Stand-in for the host framework: key of a register reading of a field activity step upload
 * (CI_FA_STGUP_REG), keyed by FA_ID, STEP_SEQ_NBR, READ_SEQ.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityUploadRegisterRead_Id extends EntityCompositeId<FieldActivityUploadRegisterRead> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityUploadRegisterRead_Id NULL = new FieldActivityUploadRegisterRead_Id(FieldActivityStepUpload_Id.NULL, (BigInteger) null);

	private final FieldActivityStepUpload_Id fieldActivityStepUploadId;
	private final BigInteger sequence;

	public FieldActivityUploadRegisterRead_Id(FieldActivityStepUpload_Id fieldActivityStepUploadId, BigInteger sequence) {
		this.fieldActivityStepUploadId = fieldActivityStepUploadId;
		this.sequence = sequence;
	}

	public FieldActivityUploadRegisterRead_Id(FieldActivityStepUpload fieldActivityStepUpload, BigInteger sequence) {
		this(fieldActivityStepUpload == null ? null : fieldActivityStepUpload.getId(), sequence);
	}

	public FieldActivityUploadRegisterRead_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityStepUploadId = new FieldActivityStepUpload_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("READ_SEQ"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityStepUploadId == null ? null : fieldActivityStepUploadId.toMap().get("FA_ID"));
		map.put("STEP_SEQ_NBR", fieldActivityStepUploadId == null ? null : fieldActivityStepUploadId.toMap().get("STEP_SEQ_NBR"));
		map.put("READ_SEQ", sequence);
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

	public Class<FieldActivityUploadRegisterRead> getEntityInterface() {
		return FieldActivityUploadRegisterRead.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
