/*
 * Stand-in for the host framework: key of a field activity type (CI_FA_TYPE.FA_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class FieldActivityType_Id extends StringId<FieldActivityType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final FieldActivityType_Id NULL = new FieldActivityType_Id("");

	public FieldActivityType_Id(String value) {
		super(value);
	}

	public FieldActivityType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FA_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<FieldActivityType> getEntityInterface() {
		return FieldActivityType.class;
	}
}
