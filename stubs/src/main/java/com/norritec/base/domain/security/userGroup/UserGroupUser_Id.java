/*
 * Stand-in for the host framework: key of an user group user: USR_GRP_ID, USER_ID.
 */
package com.norritec.base.domain.security.userGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;

public class UserGroupUser_Id extends EntityCompositeId<UserGroupUser> {

	private static final long serialVersionUID = 1L;

	public static final UserGroupUser_Id NULL = new UserGroupUser_Id(UserGroup_Id.NULL, User_Id.NULL);

	private final UserGroup_Id userGroupId;
	private final User_Id userId;

	public UserGroupUser_Id(UserGroup_Id userGroupId, User_Id userId) {
		this.userGroupId = userGroupId;
		this.userId = userId;
	}

	public UserGroupUser_Id(UserGroup userGroup, User_Id userId) {
		this(userGroup == null ? null : userGroup.getId(), userId);
	}

	public UserGroupUser_Id(UserGroup_Id userGroupId, User user) {
		this(userGroupId, user == null ? null : user.getId());
	}

	public UserGroupUser_Id(UserGroup userGroup, User user) {
		this(userGroup == null ? null : userGroup.getId(), user == null ? null : user.getId());
	}

	public UserGroupUser_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.userGroupId = new UserGroup_Id(valuePairs);
		this.userId = new User_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("USR_GRP_ID", userGroupId == null ? null : userGroupId.getIdValue());
		map.put("USER_ID", userId == null ? null : userId.getIdValue());
		return map;
	}

	public UserGroup_Id getUserGroupId() {
		return userGroupId;
	}

	public UserGroup getUserGroup() {
		return userGroupId == null ? null : userGroupId.getEntity();
	}

	public User_Id getUserId() {
		return userId;
	}

	public User getUser() {
		return userId == null ? null : userId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "userGroup", "user" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<UserGroupUser> getEntityInterface() {
		return UserGroupUser.class;
	}
}
