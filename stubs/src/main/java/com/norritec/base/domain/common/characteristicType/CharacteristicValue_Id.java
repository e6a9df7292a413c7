/*
 * Stand-in for the host framework: key of a characteristic value: CHAR_TYPE_CD, CHAR_VAL.
 */
package com.norritec.base.domain.common.characteristicType;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class CharacteristicValue_Id extends EntityCompositeId<CharacteristicValue> {

	private static final long serialVersionUID = 1L;

	public static final CharacteristicValue_Id NULL = new CharacteristicValue_Id(CharacteristicType_Id.NULL, (String) null);

	private final CharacteristicType_Id characteristicTypeId;
	private final String characteristicValue;

	public CharacteristicValue_Id(CharacteristicType_Id characteristicTypeId, String characteristicValue) {
		this.characteristicTypeId = characteristicTypeId;
		this.characteristicValue = characteristicValue;
	}

	public CharacteristicValue_Id(CharacteristicType characteristicType, String characteristicValue) {
		this(characteristicType == null ? null : characteristicType.getId(), characteristicValue);
	}

	public CharacteristicValue_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.characteristicValue = valuePairs.get("CHAR_VAL") == null ? null : valuePairs.get("CHAR_VAL").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("CHAR_VAL", characteristicValue == null || characteristicValue.isEmpty() ? " " : characteristicValue);
		return map;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public String getCharacteristicValue() {
		return characteristicValue;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "characteristicValue" };
	}

	public Class<CharacteristicValue> getEntityInterface() {
		return CharacteristicValue.class;
	}
}
