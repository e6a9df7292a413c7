/*
 * Stand-in for the host framework: the plain-object (POJO) form of a register read (CI_REG_READ)
 * (its key).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

public class RegisterRead_POJO {

	private RegisterRead_POJO_Id id;

	public RegisterRead_POJO_Id getId() {
		return id;
	}

	public void setId(RegisterRead_POJO_Id id) {
		this.id = id;
	}
}
