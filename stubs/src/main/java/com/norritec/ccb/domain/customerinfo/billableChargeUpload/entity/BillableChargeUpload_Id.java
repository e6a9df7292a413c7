/*
 * Stand-in for the host framework: key of a billable charge upload (CI_BCHG_UP.BCHG_STG_ID).
 */
package com.norritec.ccb.domain.customerinfo.billableChargeUpload.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillableChargeUpload_Id extends StringId<BillableChargeUpload> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final BillableChargeUpload_Id NULL = new BillableChargeUpload_Id("");

	public BillableChargeUpload_Id(String value) {
		super(value);
	}

	public BillableChargeUpload_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BCHG_STG_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillableChargeUpload> getEntityInterface() {
		return BillableChargeUpload.class;
	}
}
