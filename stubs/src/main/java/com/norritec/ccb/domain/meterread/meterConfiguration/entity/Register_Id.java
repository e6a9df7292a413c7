/*
 * Stand-in for the host framework: key of a register (CI_REG).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Register_Id extends StringId<Register> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final Register_Id NULL = new Register_Id("");

	public Register_Id(String value) {
		super(value);
	}

	public Register_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "REG_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Register> getEntityInterface() {
		return Register.class;
	}
}
