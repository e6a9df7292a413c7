/*
 * Stand-in for the host framework: key of a debt class (CI_DEBT_CL.DEBT_CL_CD).
 */
package com.norritec.ccb.domain.admin.debtClass.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DebtClass_Id extends StringId<DebtClass> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final DebtClass_Id NULL = new DebtClass_Id("");

	public DebtClass_Id(String value) {
		super(value);
	}

	public DebtClass_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DEBT_CL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DebtClass> getEntityInterface() {
		return DebtClass.class;
	}
}
