/*
 * Stand-in for the host framework: key of a field activity (CI_FA).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class FieldActivity_Id extends StringId<FieldActivity> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final FieldActivity_Id NULL = new FieldActivity_Id("");

	public FieldActivity_Id(String value) {
		super(value);
	}

	public FieldActivity_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FA_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<FieldActivity> getEntityInterface() {
		return FieldActivity.class;
	}
}
