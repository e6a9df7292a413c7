/*
 * Stand-in for the host framework: key of a field service class (CI_FS_CL.FS_CL_CD).
 */
package com.norritec.ccb.domain.admin.fieldServiceClass.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class FieldServiceClass_Id extends StringId<FieldServiceClass> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final FieldServiceClass_Id NULL = new FieldServiceClass_Id("");

	public FieldServiceClass_Id(String value) {
		super(value);
	}

	public FieldServiceClass_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FS_CL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<FieldServiceClass> getEntityInterface() {
		return FieldServiceClass.class;
	}
}
