/*
 * Stand-in for the host framework: key of a role user: USER_ID, ROLE_ID.
 */
package com.norritec.base.domain.todo.role;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;

public class RoleUser_Id extends EntityCompositeId<RoleUser> {

	private static final long serialVersionUID = 1L;

	public static final RoleUser_Id NULL = new RoleUser_Id(User_Id.NULL, Role_Id.NULL);

	private final User_Id userId;
	private final Role_Id roleId;

	public RoleUser_Id(User_Id userId, Role_Id roleId) {
		this.userId = userId;
		this.roleId = roleId;
	}

	public RoleUser_Id(User user, Role_Id roleId) {
		this(user == null ? null : user.getId(), roleId);
	}

	public RoleUser_Id(User_Id userId, Role role) {
		this(userId, role == null ? null : role.getId());
	}

	public RoleUser_Id(User user, Role role) {
		this(user == null ? null : user.getId(), role == null ? null : role.getId());
	}

	public RoleUser_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.userId = new User_Id(valuePairs);
		this.roleId = new Role_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("USER_ID", userId == null ? null : userId.getIdValue());
		map.put("ROLE_ID", roleId == null ? null : roleId.getIdValue());
		return map;
	}

	public User_Id getUserId() {
		return userId;
	}

	public User getUser() {
		return userId == null ? null : userId.getEntity();
	}

	public Role_Id getRoleId() {
		return roleId;
	}

	public Role getRole() {
		return roleId == null ? null : roleId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "user", "role" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<RoleUser> getEntityInterface() {
		return RoleUser.class;
	}
}
