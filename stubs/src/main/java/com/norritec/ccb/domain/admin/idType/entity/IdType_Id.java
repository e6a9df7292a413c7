/*
 * Stand-in for the host framework: key of an id type (CI_ID_TYPE.ID_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.idType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class IdType_Id extends StringId<IdType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final IdType_Id NULL = new IdType_Id("");

	public IdType_Id(String value) {
		super(value);
	}

	public IdType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ID_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<IdType> getEntityInterface() {
		return IdType.class;
	}
}
