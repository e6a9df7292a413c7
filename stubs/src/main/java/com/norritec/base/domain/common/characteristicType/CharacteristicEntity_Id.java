/*
 * Stand-in for the host framework: key of a characteristic entity: CHAR_TYPE_CD, CHAR_ENTITY_FLG.
 */
package com.norritec.base.domain.common.characteristicType;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.ccb.api.lookup.CharacteristicEntityLookup;

public class CharacteristicEntity_Id extends EntityCompositeId<CharacteristicEntity> {

	private static final long serialVersionUID = 1L;

	public static final CharacteristicEntity_Id NULL = new CharacteristicEntity_Id(CharacteristicType_Id.NULL, (CharacteristicEntityLookup) null);

	private final CharacteristicType_Id characteristicTypeId;
	private final CharacteristicEntityLookup characteristicEntity;

	public CharacteristicEntity_Id(CharacteristicType_Id characteristicTypeId, CharacteristicEntityLookup characteristicEntity) {
		this.characteristicTypeId = characteristicTypeId;
		this.characteristicEntity = characteristicEntity;
	}

	public CharacteristicEntity_Id(CharacteristicType characteristicType, CharacteristicEntityLookup characteristicEntity) {
		this(characteristicType == null ? null : characteristicType.getId(), characteristicEntity);
	}

	public CharacteristicEntity_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.characteristicEntity = valuePairs.get("CHAR_ENTITY_FLG") == null ? null : LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, valuePairs.get("CHAR_ENTITY_FLG").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("CHAR_ENTITY_FLG", characteristicEntity == null ? null : characteristicEntity.trimmedValue());
		return map;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public CharacteristicEntityLookup getCharacteristicEntity() {
		return characteristicEntity;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "characteristicEntity" };
	}

	public Class<CharacteristicEntity> getEntityInterface() {
		return CharacteristicEntity.class;
	}
}
