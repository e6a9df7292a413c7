/*
 * Stand-in for the host framework: the plain-object (POJO) form of a bill segment (CI_BSEG) (its
 * key).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

public class BillSegment_POJO {

	private BillSegment_POJO_Id id;

	public BillSegment_POJO_Id getId() {
		return id;
	}

	public void setId(BillSegment_POJO_Id id) {
		this.id = id;
	}
}
