/*
 * Stand-in for the host framework: the plain-object (POJO) form of a meter (CI_MTR) (its key).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

public class Meter_POJO {

	private Meter_POJO_Id id;

	public Meter_POJO_Id getId() {
		return id;
	}

	public void setId(Meter_POJO_Id id) {
		this.id = id;
	}
}
