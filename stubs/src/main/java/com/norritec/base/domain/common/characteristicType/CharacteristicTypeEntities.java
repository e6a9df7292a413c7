/*
 * Stand-in for the host framework: the entities of a characteristic type (rows of CI_CHAR_ENTITY
 * with its key).
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.api.lookup.CharacteristicEntityLookup;

public interface CharacteristicTypeEntities extends SimpleEntityList<CharacteristicEntity> {

	public CharacteristicType getOwner();

	public CharacteristicEntity_DTO newChildDTO();

	/** Inserts the child of this characteristic type and characteristic entity from the DTO values. */
	public default CharacteristicEntity add(CharacteristicEntity_DTO child, CharacteristicEntityLookup characteristicEntity) {
		child.setId(new CharacteristicEntity_Id(getOwner().getId(), characteristicEntity));
		CharacteristicEntity added = child.newEntity();
		add(added);
		return added;
	}
}
