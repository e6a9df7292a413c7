/*
 * Stand-in for the host framework: the characteristic type case types of a case type (rows of
 * CI_CASE_TYPE_CHAR with its key).
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface CaseTypeCharacteristicTypeCaseTypes extends SimpleEntityList<CharacteristicTypeCaseType> {

	public CaseType getOwner();

	public CharacteristicTypeCaseType_DTO newChildDTO();

	/** Inserts the child of this case type and characteristic type from the DTO values. */
	public default CharacteristicTypeCaseType add(CharacteristicTypeCaseType_DTO child, CharacteristicType_Id characteristicTypeId) {
		child.setId(new CharacteristicTypeCaseType_Id(characteristicTypeId, getOwner().getId()));
		CharacteristicTypeCaseType added = child.newEntity();
		add(added);
		return added;
	}
}
