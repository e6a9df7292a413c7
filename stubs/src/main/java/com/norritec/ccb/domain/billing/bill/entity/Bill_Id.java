/*
 * Stand-in for the host framework: key of a bill (CI_BILL).
 */
package com.norritec.ccb.domain.billing.bill.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Bill_Id extends StringId<Bill> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final Bill_Id NULL = new Bill_Id("");

	public Bill_Id(String value) {
		super(value);
	}

	public Bill_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BILL_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Bill> getEntityInterface() {
		return Bill.class;
	}
}
