/*
 * Stand-in for the host framework: the values of a person id, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PersonId_DTO extends AbstractDataTransferObject<PersonId> {

	public PersonId_Id getId() {
		return (PersonId_Id) getAbstractId();
	}

	public String getPersonIdNumber() {
		return (String) get("personIdNumber");
	}

	public void setPersonIdNumber(String value) {
		set("personIdNumber", value);
	}

	public Bool getIsPrimaryId() {
		return (Bool) get("isPrimaryId");
	}

	public void setIsPrimaryId(Bool value) {
		set("isPrimaryId", value);
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
