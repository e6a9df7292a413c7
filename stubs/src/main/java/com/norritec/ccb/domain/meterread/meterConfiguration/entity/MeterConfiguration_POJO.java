/*
 * Stand-in for the host framework: the plain-object (POJO) form of a meter configuration
 * (CI_MTR_CONFIG) (its key).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

public class MeterConfiguration_POJO {

	private MeterConfiguration_POJO_Id id;

	public MeterConfiguration_POJO_Id getId() {
		return id;
	}

	public void setId(MeterConfiguration_POJO_Id id) {
		this.id = id;
	}
}
