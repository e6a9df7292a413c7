/*
 * Stand-in for the host framework: key of a register read (CI_REG_READ).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class RegisterRead_Id extends StringId<RegisterRead> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final RegisterRead_Id NULL = new RegisterRead_Id("");

	public RegisterRead_Id(String value) {
		super(value);
	}

	public RegisterRead_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "REG_READ_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<RegisterRead> getEntityInterface() {
		return RegisterRead.class;
	}
}
