/*
 * Stand-in for the host framework: the plain-object (POJO) form of a register (CI_REG) (its key).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

public class Register_POJO {

	private Register_POJO_Id id;

	public Register_POJO_Id getId() {
		return id;
	}

	public void setId(Register_POJO_Id id) {
		this.id = id;
	}
}
