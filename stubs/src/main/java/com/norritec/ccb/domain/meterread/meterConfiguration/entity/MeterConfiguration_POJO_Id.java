/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a meter
 * configuration (CI_MTR_CONFIG).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class MeterConfiguration_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public MeterConfiguration_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "MTR_CONFIG_ID";
	}

	public int fieldSize() {
		return MeterConfiguration_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "meterConfiguration";
	}

	public String getSimpleIdClassName() {
		return "MeterConfiguration_Id";
	}
}
