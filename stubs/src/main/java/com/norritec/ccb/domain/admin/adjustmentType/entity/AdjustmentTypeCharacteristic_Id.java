/*
 * Stand-in for the host framework: key of an adjustment type characteristic: ADJ_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class AdjustmentTypeCharacteristic_Id extends EntityCompositeId<AdjustmentTypeCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final AdjustmentTypeCharacteristic_Id NULL = new AdjustmentTypeCharacteristic_Id(AdjustmentType_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final AdjustmentType_Id adjustmentTypeId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public AdjustmentTypeCharacteristic_Id(AdjustmentType_Id adjustmentTypeId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.adjustmentTypeId = adjustmentTypeId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public AdjustmentTypeCharacteristic_Id(AdjustmentType adjustmentType, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this(adjustmentType == null ? null : adjustmentType.getId(), characteristicTypeId, sequence);
	}

	public AdjustmentTypeCharacteristic_Id(AdjustmentType_Id adjustmentTypeId, CharacteristicType characteristicType, BigInteger sequence) {
		this(adjustmentTypeId, characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public AdjustmentTypeCharacteristic_Id(AdjustmentType adjustmentType, CharacteristicType characteristicType, BigInteger sequence) {
		this(adjustmentType == null ? null : adjustmentType.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public AdjustmentTypeCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.adjustmentTypeId = new AdjustmentType_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ADJ_TYPE_CD", adjustmentTypeId == null ? null : adjustmentTypeId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public AdjustmentType_Id getAdjustmentTypeId() {
		return adjustmentTypeId;
	}

	public AdjustmentType getAdjustmentType() {
		return adjustmentTypeId == null ? null : adjustmentTypeId.getEntity();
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
		return new String[] { "adjustmentType", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<AdjustmentTypeCharacteristic> getEntityInterface() {
		return AdjustmentTypeCharacteristic.class;
	}
}
