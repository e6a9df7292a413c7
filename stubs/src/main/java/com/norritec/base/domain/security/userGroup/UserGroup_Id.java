/*
 * Stand-in for the host framework: key of an user group (SC_USER_GROUP.USR_GRP_ID).
 */
package com.norritec.base.domain.security.userGroup;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class UserGroup_Id extends StringId<UserGroup> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final UserGroup_Id NULL = new UserGroup_Id("");

	public UserGroup_Id(String value) {
		super(value);
	}

	public UserGroup_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "USR_GRP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<UserGroup> getEntityInterface() {
		return UserGroup.class;
	}
}
