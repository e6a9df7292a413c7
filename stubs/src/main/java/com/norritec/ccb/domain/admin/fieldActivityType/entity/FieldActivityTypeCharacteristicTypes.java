/*
 * Stand-in for the host framework: the characteristic types of a field activity type (rows of
 * CI_CHTY_FATY with its key).
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface FieldActivityTypeCharacteristicTypes extends SimpleEntityList<FieldActivityTypeCharacteristicType> {

	public FieldActivityType getOwner();

	public FieldActivityTypeCharacteristicType_DTO newChildDTO();

	/** Inserts the child of this field activity type and characteristic type from the DTO values. */
	public default FieldActivityTypeCharacteristicType add(FieldActivityTypeCharacteristicType_DTO child, CharacteristicType_Id characteristicTypeId) {
		child.setId(new FieldActivityTypeCharacteristicType_Id(getOwner().getId(), characteristicTypeId));
		FieldActivityTypeCharacteristicType added = child.newEntity();
		add(added);
		return added;
	}
}
