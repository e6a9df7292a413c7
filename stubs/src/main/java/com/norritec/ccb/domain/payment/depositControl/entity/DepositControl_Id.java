/*
 * Stand-in for the host framework: key of a deposit control (CI_DEP_CTL).
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DepositControl_Id extends StringId<DepositControl> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final DepositControl_Id NULL = new DepositControl_Id("");

	public DepositControl_Id(String value) {
		super(value);
	}

	public DepositControl_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DEP_CTL_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DepositControl> getEntityInterface() {
		return DepositControl.class;
	}
}
