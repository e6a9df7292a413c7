/*
 * Stand-in for the host framework: key of an user (SC_USER.USER_ID).
 */
package com.norritec.base.domain.security.user;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class User_Id extends StringId<com.norritec.ccb.domain.security.user.entity.User> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final User_Id NULL = new User_Id("");

	public User_Id(String value) {
		super(value);
	}

	public User_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "USER_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<com.norritec.ccb.domain.security.user.entity.User> getEntityInterface() {
		return com.norritec.ccb.domain.security.user.entity.User.class;
	}

	/** Equal to any key of the same value (this key and the one under the other layer's name). */
	@Override
	public boolean equals(Object other) {
		return other instanceof User_Id && String.valueOf(getTrimmedValue()).equals(String.valueOf(((User_Id) other).getTrimmedValue()));
	}

	@Override
	public int hashCode() {
		return String.valueOf(getTrimmedValue()).hashCode();
	}
}
