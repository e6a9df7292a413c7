/*
 * Stand-in for the host framework: the values of a characteristic type (rows of CI_CHAR_VAL with
 * its key).
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.SimpleEntityList;

public interface CharacteristicTypeValues extends SimpleEntityList<CharacteristicValue> {

	public CharacteristicType getOwner();

	public CharacteristicValue_DTO newChildDTO();

	/** Inserts the child of this characteristic type and characteristic value from the DTO values. */
	public default CharacteristicValue add(CharacteristicValue_DTO child, String characteristicValue) {
		child.setId(new CharacteristicValue_Id(getOwner().getId(), characteristicValue));
		CharacteristicValue added = child.newEntity();
		add(added);
		return added;
	}
}
