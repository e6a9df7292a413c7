/*
 * Transfer copy of a CcbUser's setting, which starts as an empty string; the id is held by the
 * base class.
 */
package com.norritec.cm.domain.ccbUser;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CcbUser_DTO extends AbstractDataTransferObject<CcbUser> {

	private String setting;

	public CcbUser_DTO() {
		super();
		this.setting = "";
	}

	public String entityName() {
		return "ccbUser";
	}

	public CcbUser_Id getId() {
		return (CcbUser_Id) getAbstractId();
	}

	public String getSetting() {
		return setting;
	}

	public void setSetting(String value) {
		// Values pass through modifyVarCharString with limit 15.
		setting = modifyVarCharString("setting", value, 15);
	}

	public CcbUser newEntity() {
		return (CcbUser) abstractNewEntity();
	}

}
