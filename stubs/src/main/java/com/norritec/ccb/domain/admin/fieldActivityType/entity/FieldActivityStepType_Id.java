/*
 * Stand-in for the host framework: key of a field activity step type: FA_TYPE_CD, STEP_SEQ_NBR.
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class FieldActivityStepType_Id extends EntityCompositeId<FieldActivityStepType> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityStepType_Id NULL = new FieldActivityStepType_Id(FieldActivityType_Id.NULL, (BigInteger) null);

	private final FieldActivityType_Id fieldActivityTypeId;
	private final BigInteger stepSequence;

	public FieldActivityStepType_Id(FieldActivityType_Id fieldActivityTypeId, BigInteger stepSequence) {
		this.fieldActivityTypeId = fieldActivityTypeId;
		this.stepSequence = stepSequence;
	}

	public FieldActivityStepType_Id(FieldActivityType fieldActivityType, BigInteger stepSequence) {
		this(fieldActivityType == null ? null : fieldActivityType.getId(), stepSequence);
	}

	public FieldActivityStepType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityTypeId = new FieldActivityType_Id(valuePairs);
		this.stepSequence = valuePairs.get("STEP_SEQ_NBR") == null ? null : new BigInteger(valuePairs.get("STEP_SEQ_NBR").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_TYPE_CD", fieldActivityTypeId == null ? null : fieldActivityTypeId.getIdValue());
		map.put("STEP_SEQ_NBR", stepSequence);
		return map;
	}

	public FieldActivityType_Id getFieldActivityTypeId() {
		return fieldActivityTypeId;
	}

	public FieldActivityType getFieldActivityType() {
		return fieldActivityTypeId == null ? null : fieldActivityTypeId.getEntity();
	}

	public BigInteger getStepSequence() {
		return stepSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivityType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "stepSequence" };
	}

	public Class<FieldActivityStepType> getEntityInterface() {
		return FieldActivityStepType.class;
	}
}
