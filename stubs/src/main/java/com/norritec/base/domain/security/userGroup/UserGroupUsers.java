/*
 * Stand-in for the host framework: the users of an user group (rows of SC_USR_GRP_USR with its
 * key).
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.user.User_Id;

public interface UserGroupUsers extends SimpleEntityList<UserGroupUser> {

	public UserGroup getOwner();

	public UserGroupUser_DTO newChildDTO();

	/** Inserts the child of this user group and user from the DTO values. */
	public default UserGroupUser add(UserGroupUser_DTO child, User_Id userId) {
		child.setId(new UserGroupUser_Id(getOwner().getId(), userId));
		UserGroupUser added = child.newEntity();
		add(added);
		return added;
	}
}
