/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a bill cycle.
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class BillCycle_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public BillCycle_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "BILL_CYC_CD";
	}

	public int fieldSize() {
		return BillCycle_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "billCycle";
	}

	public String getSimpleIdClassName() {
		return "BillCycle_Id";
	}
}
