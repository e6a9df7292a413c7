/*
 * Stand-in for the host framework: key of a field activity remark code (CI_FA_REM.FA_REM_CD).
 */
package com.norritec.ccb.domain.admin.fieldActivityRemarkCode.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class FieldActivityRemarkCode_Id extends StringId<FieldActivityRemarkCode> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final FieldActivityRemarkCode_Id NULL = new FieldActivityRemarkCode_Id("");

	public FieldActivityRemarkCode_Id(String value) {
		super(value);
	}

	public FieldActivityRemarkCode_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FA_REM_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<FieldActivityRemarkCode> getEntityInterface() {
		return FieldActivityRemarkCode.class;
	}
}
