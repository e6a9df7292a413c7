/*
 * Stand-in for the host framework: the characteristics of a person (rows of CI_PER_CHAR with its
 * key).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface PersonCharacteristics extends SimpleEntityList<PersonCharacteristic> {

	public Person getOwner();

	public PersonCharacteristic_DTO newChildDTO();

	/** Inserts the child of this person and characteristic type, effective date from the DTO values. */
	public default PersonCharacteristic add(PersonCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		child.setId(new PersonCharacteristic_Id(getOwner().getId(), characteristicTypeId, effectiveDate));
		PersonCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
