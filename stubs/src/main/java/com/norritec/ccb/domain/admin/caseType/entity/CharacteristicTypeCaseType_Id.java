/*
 * Stand-in for the host framework: key of a characteristic type case type: CHAR_TYPE_CD, CASE_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class CharacteristicTypeCaseType_Id extends EntityCompositeId<CharacteristicTypeCaseType> {

	private static final long serialVersionUID = 1L;

	public static final CharacteristicTypeCaseType_Id NULL = new CharacteristicTypeCaseType_Id(CharacteristicType_Id.NULL, CaseType_Id.NULL);

	private final CharacteristicType_Id characteristicTypeId;
	private final CaseType_Id caseTypeId;

	public CharacteristicTypeCaseType_Id(CharacteristicType_Id characteristicTypeId, CaseType_Id caseTypeId) {
		this.characteristicTypeId = characteristicTypeId;
		this.caseTypeId = caseTypeId;
	}

	public CharacteristicTypeCaseType_Id(CharacteristicType characteristicType, CaseType_Id caseTypeId) {
		this(characteristicType == null ? null : characteristicType.getId(), caseTypeId);
	}

	public CharacteristicTypeCaseType_Id(CharacteristicType_Id characteristicTypeId, CaseType caseType) {
		this(characteristicTypeId, caseType == null ? null : caseType.getId());
	}

	public CharacteristicTypeCaseType_Id(CharacteristicType characteristicType, CaseType caseType) {
		this(characteristicType == null ? null : characteristicType.getId(), caseType == null ? null : caseType.getId());
	}

	public CharacteristicTypeCaseType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.caseTypeId = new CaseType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("CASE_TYPE_CD", caseTypeId == null ? null : caseTypeId.getIdValue());
		return map;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public CaseType_Id getCaseTypeId() {
		return caseTypeId;
	}

	public CaseType getCaseType() {
		return caseTypeId == null ? null : caseTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "characteristicType", "caseType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<CharacteristicTypeCaseType> getEntityInterface() {
		return CharacteristicTypeCaseType.class;
	}
}
