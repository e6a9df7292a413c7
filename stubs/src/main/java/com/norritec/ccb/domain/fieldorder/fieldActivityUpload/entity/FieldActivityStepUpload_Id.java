/*
 * Stand-in for the host framework: key of a field activity step upload (CI_FA_STP_STGUP), keyed by
 * FA_ID, STEP_SEQ_NBR.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityStepUpload_Id extends EntityCompositeId<FieldActivityStepUpload> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityStepUpload_Id NULL = new FieldActivityStepUpload_Id(FieldActivityUpload_Id.NULL, (BigInteger) null);

	private final FieldActivityUpload_Id fieldActivityUploadId;
	private final BigInteger stepSequence;

	public FieldActivityStepUpload_Id(FieldActivityUpload_Id fieldActivityUploadId, BigInteger stepSequence) {
		this.fieldActivityUploadId = fieldActivityUploadId;
		this.stepSequence = stepSequence;
	}

	public FieldActivityStepUpload_Id(FieldActivityUpload fieldActivityUpload, BigInteger stepSequence) {
		this(fieldActivityUpload == null ? null : fieldActivityUpload.getId(), stepSequence);
	}

	public FieldActivityStepUpload_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityUploadId = new FieldActivityUpload_Id(valuePairs);
		this.stepSequence = toBigInteger(valuePairs.get("STEP_SEQ_NBR"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityUploadId == null ? null : fieldActivityUploadId.getIdValue());
		map.put("STEP_SEQ_NBR", stepSequence);
		return map;
	}

	public FieldActivityUpload_Id getFieldActivityUploadId() {
		return fieldActivityUploadId;
	}

	public FieldActivityUpload getFieldActivityUpload() {
		return fieldActivityUploadId == null ? null : fieldActivityUploadId.getEntity();
	}

	public BigInteger getStepSequence() {
		return stepSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivityUpload" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "stepSequence" };
	}

	public Class<FieldActivityStepUpload> getEntityInterface() {
		return FieldActivityStepUpload.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
