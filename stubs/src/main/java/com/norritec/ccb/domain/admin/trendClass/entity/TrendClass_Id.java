/*
 * Stand-in for the host framework: key of a trend class (CI_TREND_CL.TREND_CL_CD).
 */
package com.norritec.ccb.domain.admin.trendClass.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class TrendClass_Id extends StringId<TrendClass> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final TrendClass_Id NULL = new TrendClass_Id("");

	public TrendClass_Id(String value) {
		super(value);
	}

	public TrendClass_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TREND_CL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<TrendClass> getEntityInterface() {
		return TrendClass.class;
	}
}
