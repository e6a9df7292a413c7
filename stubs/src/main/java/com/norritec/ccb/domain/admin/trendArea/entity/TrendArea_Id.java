/*
 * Stand-in for the host framework: key of a trend area (CI_TREND_AREA.TREND_AREA_CD).
 */
package com.norritec.ccb.domain.admin.trendArea.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class TrendArea_Id extends StringId<TrendArea> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final TrendArea_Id NULL = new TrendArea_Id("");

	public TrendArea_Id(String value) {
		super(value);
	}

	public TrendArea_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TREND_AREA_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<TrendArea> getEntityInterface() {
		return TrendArea.class;
	}
}
