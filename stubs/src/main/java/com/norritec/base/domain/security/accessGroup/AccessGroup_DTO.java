/*
 * Stand-in for the host framework: the values of an access group, kept by property name.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AccessGroup_DTO extends AbstractDataTransferObject<AccessGroup> {

	public AccessGroup_Id getId() {
		return (AccessGroup_Id) getAbstractId();
	}

	public String getLanguageDescription() {
		return (String) get("languageDescription");
	}

	public void setLanguageDescription(String value) {
		set("languageDescription", value);
	}
}
