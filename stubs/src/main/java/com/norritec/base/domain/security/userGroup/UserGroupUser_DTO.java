/*
 * Stand-in for the host framework: the values of an user group user, kept by property name.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class UserGroupUser_DTO extends AbstractDataTransferObject<UserGroupUser> {

	public UserGroupUser_Id getId() {
		return (UserGroupUser_Id) getAbstractId();
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return (CustomizationOwnerLookup) get("customizationOwner");
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		set("customizationOwner", value);
	}

	public Date getExpirationDate() {
		return (Date) get("expirationDate");
	}

	public void setExpirationDate(Date value) {
		set("expirationDate", value);
	}
}
