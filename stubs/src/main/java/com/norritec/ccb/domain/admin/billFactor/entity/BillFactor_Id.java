/*
 * Stand-in for the host framework: key of a bill factor (CI_BF.BF_CD).
 */
package com.norritec.ccb.domain.admin.billFactor.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class BillFactor_Id extends StringId<BillFactor> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final BillFactor_Id NULL = new BillFactor_Id("");

	public BillFactor_Id(String value) {
		super(value);
	}

	public BillFactor_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "BF_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<BillFactor> getEntityInterface() {
		return BillFactor.class;
	}
}
