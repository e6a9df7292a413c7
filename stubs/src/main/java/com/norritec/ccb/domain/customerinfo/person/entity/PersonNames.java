/*
 * Stand-in for the host framework: the names of a person (rows of CI_PER_NAME with its key).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface PersonNames extends SimpleEntityList<PersonName> {

	public Person getOwner();

	public PersonName_DTO newChildDTO();

	/** Inserts the child of this person and sequence from the DTO values. */
	public default PersonName add(PersonName_DTO child, BigInteger sequence) {
		child.setId(new PersonName_Id(getOwner().getId(), sequence));
		PersonName added = child.newEntity();
		add(added);
		return added;
	}
}
