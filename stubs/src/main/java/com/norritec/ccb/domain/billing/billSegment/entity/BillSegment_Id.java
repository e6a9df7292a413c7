/*
 * Stand-in for the host framework: key of a bill segment (CI_BSEG).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillSegment_Id extends StringId<BillSegment> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final BillSegment_Id NULL = new BillSegment_Id("");

	public BillSegment_Id(String value) {
		super(value);
	}

	public BillSegment_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BSEG_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillSegment> getEntityInterface() {
		return BillSegment.class;
	}
}
