/*
 * Stand-in for the host framework: key of a billable charge (CI_BILL_CHG).
 */
package com.norritec.ccb.domain.billing.billableCharge.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillableCharge_Id extends StringId<BillableCharge> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final BillableCharge_Id NULL = new BillableCharge_Id("");

	public BillableCharge_Id(String value) {
		super(value);
	}

	public BillableCharge_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BILLABLE_CHG_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillableCharge> getEntityInterface() {
		return BillableCharge.class;
	}
}
