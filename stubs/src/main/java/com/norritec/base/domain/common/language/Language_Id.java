/*
 * Stand-in for the host framework: key of a language (CI_LANGUAGE.LANGUAGE_CD).
 */
package com.norritec.base.domain.common.language;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Language_Id extends StringId<Language> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Language_Id NULL = new Language_Id("");

	public Language_Id(String value) {
		super(value);
	}

	public Language_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "LANGUAGE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Language> getEntityInterface() {
		return Language.class;
	}
}
