/*
 * Stand-in for the host framework: key of a severance process template (CI_SEV_TMPL.SEV_TMPL_CD).
 */
package com.norritec.ccb.domain.admin.severanceProcessTemplate.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class SeveranceProcessTemplate_Id extends StringId<SeveranceProcessTemplate> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final SeveranceProcessTemplate_Id NULL = new SeveranceProcessTemplate_Id("");

	public SeveranceProcessTemplate_Id(String value) {
		super(value);
	}

	public SeveranceProcessTemplate_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SEV_TMPL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<SeveranceProcessTemplate> getEntityInterface() {
		return SeveranceProcessTemplate.class;
	}
}
