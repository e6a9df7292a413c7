/*
 * Stand-in for the host framework: the plain-object (POJO) form of a bill cycle (its key).
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

public class BillCycle_POJO {

	private BillCycle_POJO_Id id;

	public BillCycle_POJO_Id getId() {
		return id;
	}

	public void setId(BillCycle_POJO_Id id) {
		this.id = id;
	}
}
