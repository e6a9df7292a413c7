/*
 * Stand-in for the host framework: the values of a person name, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.NameTypeLookup;

public class PersonName_DTO extends AbstractDataTransferObject<PersonName> {

	public PersonName_Id getId() {
		return (PersonName_Id) getAbstractId();
	}

	public String getEntityName() {
		return (String) get("entityName");
	}

	public void setEntityName(String value) {
		set("entityName", value);
	}

	public Bool getIsPrimaryName() {
		return (Bool) get("isPrimaryName");
	}

	public void setIsPrimaryName(Bool value) {
		set("isPrimaryName", value);
	}

	public NameTypeLookup getNameType() {
		return (NameTypeLookup) get("nameType");
	}

	public void setNameType(NameTypeLookup value) {
		set("nameType", value);
	}

	public String getUppercaseEntityName() {
		return (String) get("uppercaseEntityName");
	}

	public void setUppercaseEntityName(String value) {
		set("uppercaseEntityName", value);
	}
}
