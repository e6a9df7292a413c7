/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of an adjustment type.
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class AdjustmentType_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public AdjustmentType_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "ADJ_TYPE_CD";
	}

	public int fieldSize() {
		return AdjustmentType_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "adjustmentType";
	}

	public String getSimpleIdClassName() {
		return "AdjustmentType_Id";
	}
}
