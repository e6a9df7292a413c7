/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a bill segment
 * (CI_BSEG).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class BillSegment_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public BillSegment_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "BSEG_ID";
	}

	public int fieldSize() {
		return BillSegment_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "billSegment";
	}

	public String getSimpleIdClassName() {
		return "BillSegment_Id";
	}
}
