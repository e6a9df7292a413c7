/*
 * Stand-in for the host framework: the groups of an user (rows of SC_USR_GRP_USR with its key).
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;

public interface UserGroups extends SimpleEntityList<UserGroupUser> {

	public User getOwner();

	public UserGroupUser_DTO newChildDTO();

	/** Inserts the child of this user and user group from the DTO values. */
	public default UserGroupUser add(UserGroupUser_DTO child, UserGroup_Id userGroupId) {
		child.setId(new UserGroupUser_Id(userGroupId, getOwner().getId()));
		UserGroupUser added = child.newEntity();
		add(added);
		return added;
	}
}
