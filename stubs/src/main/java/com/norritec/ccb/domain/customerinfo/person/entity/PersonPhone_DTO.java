/*
 * Stand-in for the host framework: the values of a person phone, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PersonPhone_DTO extends AbstractDataTransferObject<PersonPhone> {

	public PersonPhone_Id getId() {
		return (PersonPhone_Id) getAbstractId();
	}

	public String getExtension() {
		return (String) get("extension");
	}

	public void setExtension(String value) {
		set("extension", value);
	}

	public String getPhone() {
		return (String) get("phone");
	}

	public void setPhone(String value) {
		set("phone", value);
	}

	public PhoneType_Id getPhoneTypeId() {
		return (PhoneType_Id) get("phoneType");
	}

	public void setPhoneTypeId(PhoneType_Id value) {
		set("phoneType", value);
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
