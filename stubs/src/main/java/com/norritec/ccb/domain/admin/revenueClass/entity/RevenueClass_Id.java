/*
 * Stand-in for the host framework: key of a revenue class (CI_REV_CL.REV_CL_CD).
 */
package com.norritec.ccb.domain.admin.revenueClass.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class RevenueClass_Id extends StringId<RevenueClass> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final RevenueClass_Id NULL = new RevenueClass_Id("");

	public RevenueClass_Id(String value) {
		super(value);
	}

	public RevenueClass_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "REV_CL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<RevenueClass> getEntityInterface() {
		return RevenueClass.class;
	}
}
