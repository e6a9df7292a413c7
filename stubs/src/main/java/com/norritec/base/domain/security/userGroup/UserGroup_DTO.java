/*
 * Stand-in for the host framework: the values of an user group, kept by property name.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class UserGroup_DTO extends AbstractDataTransferObject<UserGroup> {

	public UserGroup_Id getId() {
		return (UserGroup_Id) getAbstractId();
	}
}
