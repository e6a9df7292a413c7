/*
 * Stand-in for the host framework: the users of a role (rows of CI_ROLE_USER with its key).
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.user.User_Id;

public interface RoleUsers extends SimpleEntityList<RoleUser> {

	public Role getOwner();

	public RoleUser_DTO newChildDTO();

	/** Inserts the child of this role and user from the DTO values. */
	public default RoleUser add(RoleUser_DTO child, User_Id userId) {
		child.setId(new RoleUser_Id(userId, getOwner().getId()));
		RoleUser added = child.newEntity();
		add(added);
		return added;
	}
}
