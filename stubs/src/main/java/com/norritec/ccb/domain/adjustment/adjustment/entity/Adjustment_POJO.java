/*
 * Stand-in for the host framework: the plain-object (POJO) form of an adjustment (CI_ADJ) (its
 * key).
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

public class Adjustment_POJO {

	private Adjustment_POJO_Id id;

	public Adjustment_POJO_Id getId() {
		return id;
	}

	public void setId(Adjustment_POJO_Id id) {
		this.id = id;
	}
}
