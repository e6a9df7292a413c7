/*
 * Stand-in for the host framework: key of a meter (CI_MTR).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Meter_Id extends StringId<Meter> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final Meter_Id NULL = new Meter_Id("");

	public Meter_Id(String value) {
		super(value);
	}

	public Meter_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MTR_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Meter> getEntityInterface() {
		return Meter.class;
	}
}
