/*
 * Stand-in for the host framework: key of a bill cycle (CI_BILL_CYC.BILL_CYC_CD).
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillCycle_Id extends StringId<BillCycle> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BillCycle_Id NULL = new BillCycle_Id("");

	public BillCycle_Id(String value) {
		super(value);
	}

	public BillCycle_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BILL_CYC_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillCycle> getEntityInterface() {
		return BillCycle.class;
	}
}
