/*
 * Stand-in for the host framework: key of a role (CI_ROLE.ROLE_ID).
 */
package com.norritec.base.domain.todo.role;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Role_Id extends StringId<Role> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Role_Id NULL = new Role_Id("");

	public Role_Id(String value) {
		super(value);
	}

	public Role_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ROLE_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Role> getEntityInterface() {
		return Role.class;
	}
}
