/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a bill (CI_BILL).
 */
package com.norritec.ccb.domain.billing.bill.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Bill_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public Bill_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "BILL_ID";
	}

	public int fieldSize() {
		return Bill_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "bill";
	}

	public String getSimpleIdClassName() {
		return "Bill_Id";
	}
}
