/*
 * Stand-in for the host framework: the ids of a person (rows of CI_PER_ID with its key).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;

public interface PersonIds extends SimpleEntityList<PersonId> {

	public Person getOwner();

	public PersonId_DTO newChildDTO();

	/** Inserts the child of this person and id type from the DTO values. */
	public default PersonId add(PersonId_DTO child, IdType_Id idTypeId) {
		child.setId(new PersonId_Id(getOwner().getId(), idTypeId));
		PersonId added = child.newEntity();
		add(added);
		return added;
	}
}
