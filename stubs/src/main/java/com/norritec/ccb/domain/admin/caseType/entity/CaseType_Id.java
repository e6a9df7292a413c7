/*
 * Stand-in for the host framework: key of a case type (CI_CASE_TYPE.CASE_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class CaseType_Id extends StringId<CaseType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final CaseType_Id NULL = new CaseType_Id("");

	public CaseType_Id(String value) {
		super(value);
	}

	public CaseType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CASE_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<CaseType> getEntityInterface() {
		return CaseType.class;
	}
}
