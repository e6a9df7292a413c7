/*
 * Stand-in for the host framework: key of an access group (CI_ACC_GRP.ACCESS_GRP_CD).
 */
package com.norritec.base.domain.security.accessGroup;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class AccessGroup_Id extends StringId<AccessGroup> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final AccessGroup_Id NULL = new AccessGroup_Id("");

	public AccessGroup_Id(String value) {
		super(value);
	}

	public AccessGroup_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ACCESS_GRP_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<AccessGroup> getEntityInterface() {
		return AccessGroup.class;
	}
}
