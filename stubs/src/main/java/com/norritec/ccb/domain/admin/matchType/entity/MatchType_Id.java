/*
 * Stand-in for the host framework: key of a match type (CI_MATCH_TYPE.MATCH_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.matchType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MatchType_Id extends StringId<MatchType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final MatchType_Id NULL = new MatchType_Id("");

	public MatchType_Id(String value) {
		super(value);
	}

	public MatchType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MATCH_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MatchType> getEntityInterface() {
		return MatchType.class;
	}
}
