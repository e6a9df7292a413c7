/*
 * Stand-in for the host framework: the phones of a person (rows of CI_PER_PHONE with its key).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface PersonPhones extends SimpleEntityList<PersonPhone> {

	public Person getOwner();

	public PersonPhone_DTO newChildDTO();

	/** Inserts the child of this person and sequence from the DTO values. */
	public default PersonPhone add(PersonPhone_DTO child, BigInteger sequence) {
		child.setId(new PersonPhone_Id(getOwner().getId(), sequence));
		PersonPhone added = child.newEntity();
		add(added);
		return added;
	}
}
