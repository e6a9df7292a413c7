/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of an adjustment
 * (CI_ADJ).
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Adjustment_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public Adjustment_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "ADJ_ID";
	}

	public int fieldSize() {
		return Adjustment_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "adjustment";
	}

	public String getSimpleIdClassName() {
		return "Adjustment_Id";
	}
}
