/*
 * Stand-in for the host framework: key of a data access user: USER_ID, DAR_CD.
 */
package com.norritec.base.domain.security.dataAccessRole;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;

public class DataAccessUser_Id extends EntityCompositeId<DataAccessUser> {

	private static final long serialVersionUID = 1L;

	public static final DataAccessUser_Id NULL = new DataAccessUser_Id(User_Id.NULL, DataAccessRole_Id.NULL);

	private final User_Id userId;
	private final DataAccessRole_Id dataAccessRoleId;

	public DataAccessUser_Id(User_Id userId, DataAccessRole_Id dataAccessRoleId) {
		this.userId = userId;
		this.dataAccessRoleId = dataAccessRoleId;
	}

	public DataAccessUser_Id(User user, DataAccessRole_Id dataAccessRoleId) {
		this(user == null ? null : user.getId(), dataAccessRoleId);
	}

	public DataAccessUser_Id(User_Id userId, DataAccessRole dataAccessRole) {
		this(userId, dataAccessRole == null ? null : dataAccessRole.getId());
	}

	public DataAccessUser_Id(User user, DataAccessRole dataAccessRole) {
		this(user == null ? null : user.getId(), dataAccessRole == null ? null : dataAccessRole.getId());
	}

	public DataAccessUser_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.userId = new User_Id(valuePairs);
		this.dataAccessRoleId = new DataAccessRole_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("USER_ID", userId == null ? null : userId.getIdValue());
		map.put("DAR_CD", dataAccessRoleId == null ? null : dataAccessRoleId.getIdValue());
		return map;
	}

	public User_Id getUserId() {
		return userId;
	}

	public User getUser() {
		return userId == null ? null : userId.getEntity();
	}

	public DataAccessRole_Id getDataAccessRoleId() {
		return dataAccessRoleId;
	}

	public DataAccessRole getDataAccessRole() {
		return dataAccessRoleId == null ? null : dataAccessRoleId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "user", "dataAccessRole" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<DataAccessUser> getEntityInterface() {
		return DataAccessUser.class;
	}
}
