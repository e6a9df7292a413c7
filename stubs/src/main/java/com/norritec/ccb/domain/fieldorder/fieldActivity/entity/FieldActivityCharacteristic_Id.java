/*
 * Stand-in for the host framework: key of a field activity characteristic (CI_FA_CHAR), keyed by
 * FA_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityCharacteristic_Id extends EntityCompositeId<FieldActivityCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityCharacteristic_Id NULL = new FieldActivityCharacteristic_Id(FieldActivity_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final FieldActivity_Id fieldActivityId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public FieldActivityCharacteristic_Id(FieldActivity_Id fieldActivityId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.fieldActivityId = fieldActivityId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public FieldActivityCharacteristic_Id(FieldActivity fieldActivity, CharacteristicType characteristicType, BigInteger sequence) {
		this(fieldActivity == null ? null : fieldActivity.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public FieldActivityCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityId = new FieldActivity_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityId == null ? null : fieldActivityId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public FieldActivity_Id getFieldActivityId() {
		return fieldActivityId;
	}

	public FieldActivity getFieldActivity() {
		return fieldActivityId == null ? null : fieldActivityId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivity", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<FieldActivityCharacteristic> getEntityInterface() {
		return FieldActivityCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
