/*
 * Stand-in for the host framework: the plain-object (POJO) form of a bill (CI_BILL) (its key).
 */
package com.norritec.ccb.domain.billing.bill.entity;

public class Bill_POJO {

	private Bill_POJO_Id id;

	public Bill_POJO_Id getId() {
		return id;
	}

	public void setId(Bill_POJO_Id id) {
		this.id = id;
	}
}
