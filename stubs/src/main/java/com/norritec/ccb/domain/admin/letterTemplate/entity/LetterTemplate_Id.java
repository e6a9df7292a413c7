/*
 * Stand-in for the host framework: key of a letter template (CI_LTR_TMPL.LTR_TMPL_CD).
 */
package com.norritec.ccb.domain.admin.letterTemplate.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class LetterTemplate_Id extends StringId<LetterTemplate> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final LetterTemplate_Id NULL = new LetterTemplate_Id("");

	public LetterTemplate_Id(String value) {
		super(value);
	}

	public LetterTemplate_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "LTR_TMPL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<LetterTemplate> getEntityInterface() {
		return LetterTemplate.class;
	}
}
