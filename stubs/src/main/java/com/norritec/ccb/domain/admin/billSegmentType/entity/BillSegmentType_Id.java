/*
 * Stand-in for the host framework: key of a bill segment type (CI_BILL_SEG_TYP.BILL_SEG_TYPE_CD).
 */
package com.norritec.ccb.domain.admin.billSegmentType.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillSegmentType_Id extends StringId<BillSegmentType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BillSegmentType_Id NULL = new BillSegmentType_Id("");

	public BillSegmentType_Id(String value) {
		super(value);
	}

	public BillSegmentType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BILL_SEG_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillSegmentType> getEntityInterface() {
		return BillSegmentType.class;
	}
}
