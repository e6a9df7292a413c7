/*
 * Stand-in for the host framework: the plain-object (POJO) form of an adjustment type (its key).
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

public class AdjustmentType_POJO {

	private AdjustmentType_POJO_Id id;

	public AdjustmentType_POJO_Id getId() {
		return id;
	}

	public void setId(AdjustmentType_POJO_Id id) {
		this.id = id;
	}
}
