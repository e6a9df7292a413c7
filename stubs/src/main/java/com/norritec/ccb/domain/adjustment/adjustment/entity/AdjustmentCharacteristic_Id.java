/*
 * Stand-in for the host framework: key of an adjustment characteristic (CI_ADJ_CHAR), keyed by
 * CHAR_TYPE_CD, ADJ_ID, SEQ_NUM.
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class AdjustmentCharacteristic_Id extends EntityCompositeId<AdjustmentCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final AdjustmentCharacteristic_Id NULL = new AdjustmentCharacteristic_Id(CharacteristicType_Id.NULL, Adjustment_Id.NULL, (BigInteger) null);

	private final CharacteristicType_Id characteristicTypeId;
	private final Adjustment_Id adjustmentId;
	private final BigInteger sequence;

	public AdjustmentCharacteristic_Id(CharacteristicType_Id characteristicTypeId, Adjustment_Id adjustmentId, BigInteger sequence) {
		this.characteristicTypeId = characteristicTypeId;
		this.adjustmentId = adjustmentId;
		this.sequence = sequence;
	}

	public AdjustmentCharacteristic_Id(CharacteristicType characteristicType, Adjustment adjustment, BigInteger sequence) {
		this(characteristicType == null ? null : characteristicType.getId(), adjustment == null ? null : adjustment.getId(), sequence);
	}

	public AdjustmentCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.adjustmentId = new Adjustment_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQ_NUM"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("ADJ_ID", adjustmentId == null ? null : adjustmentId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public Adjustment_Id getAdjustmentId() {
		return adjustmentId;
	}

	public Adjustment getAdjustment() {
		return adjustmentId == null ? null : adjustmentId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "characteristicType", "adjustment" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<AdjustmentCharacteristic> getEntityInterface() {
		return AdjustmentCharacteristic.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
