/*
 * Stand-in for the host framework: key of a match event (CI_MATCH_EVT).
 */
package com.norritec.ccb.domain.financial.matchEvent.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class MatchEvent_Id extends StringId<MatchEvent> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final MatchEvent_Id NULL = new MatchEvent_Id("");

	public MatchEvent_Id(String value) {
		super(value);
	}

	public MatchEvent_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MATCH_EVT_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<MatchEvent> getEntityInterface() {
		return MatchEvent.class;
	}
}
