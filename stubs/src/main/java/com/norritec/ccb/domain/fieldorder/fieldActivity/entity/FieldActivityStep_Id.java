/*
 * Stand-in for the host framework: key of a field activity step (CI_FA_STEP), keyed by FA_ID,
 * STEP_SEQ_NBR.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityStep_Id extends EntityCompositeId<FieldActivityStep> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityStep_Id NULL = new FieldActivityStep_Id(FieldActivity_Id.NULL, (BigInteger) null);

	private final FieldActivity_Id fieldActivityId;
	private final BigInteger stepSequence;

	public FieldActivityStep_Id(FieldActivity_Id fieldActivityId, BigInteger stepSequence) {
		this.fieldActivityId = fieldActivityId;
		this.stepSequence = stepSequence;
	}

	public FieldActivityStep_Id(FieldActivity fieldActivity, BigInteger stepSequence) {
		this(fieldActivity == null ? null : fieldActivity.getId(), stepSequence);
	}

	public FieldActivityStep_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityId = new FieldActivity_Id(valuePairs);
		this.stepSequence = toBigInteger(valuePairs.get("STEP_SEQ_NBR"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityId == null ? null : fieldActivityId.getIdValue());
		map.put("STEP_SEQ_NBR", stepSequence);
		return map;
	}

	public FieldActivity_Id getFieldActivityId() {
		return fieldActivityId;
	}

	public FieldActivity getFieldActivity() {
		return fieldActivityId == null ? null : fieldActivityId.getEntity();
	}

	public BigInteger getStepSequence() {
		return stepSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivity" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "stepSequence" };
	}

	public Class<FieldActivityStep> getEntityInterface() {
		return FieldActivityStep.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
