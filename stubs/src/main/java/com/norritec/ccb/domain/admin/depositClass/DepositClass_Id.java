/*
 * Stand-in for the host framework: key of a deposit class (CI_DEP_CL.DEP_CL_CD).
 */
package com.norritec.ccb.domain.admin.depositClass;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DepositClass_Id extends StringId<DepositClass> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final DepositClass_Id NULL = new DepositClass_Id("");

	public DepositClass_Id(String value) {
		super(value);
	}

	public DepositClass_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DEP_CL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DepositClass> getEntityInterface() {
		return DepositClass.class;
	}
}
