/*
 * Stand-in for the host framework: key of a rate schedule (CI_RS).
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class RateSchedule_Id extends StringId<RateSchedule> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 8;

	public static final RateSchedule_Id NULL = new RateSchedule_Id("");

	public RateSchedule_Id(String value) {
		super(value);
	}

	public RateSchedule_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "RS_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<RateSchedule> getEntityInterface() {
		return RateSchedule.class;
	}
}
