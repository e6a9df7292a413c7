/*
 * Stand-in for the host framework: the profiles of an user group (rows of SC_USR_GRP_PROF with its
 * key).
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;

public interface UserGroupProfiles extends SimpleEntityList<UserGroupProfile> {

	public UserGroup getOwner();

	public UserGroupProfile_DTO newChildDTO();

	/** Inserts the child of this user group and application service from the DTO values. */
	public default UserGroupProfile add(UserGroupProfile_DTO child, ApplicationService_Id applicationServiceId) {
		child.setId(new UserGroupProfile_Id(getOwner().getId(), applicationServiceId));
		UserGroupProfile added = child.newEntity();
		add(added);
		return added;
	}
}
