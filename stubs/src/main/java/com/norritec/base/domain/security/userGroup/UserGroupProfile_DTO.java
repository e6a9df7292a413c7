/*
 * Stand-in for the host framework: the values of an user group profile, kept by property name.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class UserGroupProfile_DTO extends AbstractDataTransferObject<UserGroupProfile> {

	public UserGroupProfile_Id getId() {
		return (UserGroupProfile_Id) getAbstractId();
	}
}
