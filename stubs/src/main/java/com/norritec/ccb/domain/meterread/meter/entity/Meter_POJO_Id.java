/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a meter (CI_MTR).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Meter_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public Meter_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "MTR_ID";
	}

	public int fieldSize() {
		return Meter_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "meter";
	}

	public String getSimpleIdClassName() {
		return "Meter_Id";
	}
}
