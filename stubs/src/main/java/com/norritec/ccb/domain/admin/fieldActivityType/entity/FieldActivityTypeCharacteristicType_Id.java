/*
 * Stand-in for the host framework: key of a field activity type characteristic type: FA_TYPE_CD, CHAR_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class FieldActivityTypeCharacteristicType_Id extends EntityCompositeId<FieldActivityTypeCharacteristicType> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityTypeCharacteristicType_Id NULL = new FieldActivityTypeCharacteristicType_Id(FieldActivityType_Id.NULL, CharacteristicType_Id.NULL);

	private final FieldActivityType_Id fieldActivityTypeId;
	private final CharacteristicType_Id characteristicTypeId;

	public FieldActivityTypeCharacteristicType_Id(FieldActivityType_Id fieldActivityTypeId, CharacteristicType_Id characteristicTypeId) {
		this.fieldActivityTypeId = fieldActivityTypeId;
		this.characteristicTypeId = characteristicTypeId;
	}

	public FieldActivityTypeCharacteristicType_Id(FieldActivityType fieldActivityType, CharacteristicType_Id characteristicTypeId) {
		this(fieldActivityType == null ? null : fieldActivityType.getId(), characteristicTypeId);
	}

	public FieldActivityTypeCharacteristicType_Id(FieldActivityType_Id fieldActivityTypeId, CharacteristicType characteristicType) {
		this(fieldActivityTypeId, characteristicType == null ? null : characteristicType.getId());
	}

	public FieldActivityTypeCharacteristicType_Id(FieldActivityType fieldActivityType, CharacteristicType characteristicType) {
		this(fieldActivityType == null ? null : fieldActivityType.getId(), characteristicType == null ? null : characteristicType.getId());
	}

	public FieldActivityTypeCharacteristicType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityTypeId = new FieldActivityType_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_TYPE_CD", fieldActivityTypeId == null ? null : fieldActivityTypeId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		return map;
	}

	public FieldActivityType_Id getFieldActivityTypeId() {
		return fieldActivityTypeId;
	}

	public FieldActivityType getFieldActivityType() {
		return fieldActivityTypeId == null ? null : fieldActivityTypeId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivityType", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<FieldActivityTypeCharacteristicType> getEntityInterface() {
		return FieldActivityTypeCharacteristicType.class;
	}
}
