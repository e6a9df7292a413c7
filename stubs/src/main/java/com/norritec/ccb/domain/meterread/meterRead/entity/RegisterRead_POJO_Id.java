/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a register read
 * (CI_REG_READ).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class RegisterRead_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public RegisterRead_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "REG_READ_ID";
	}

	public int fieldSize() {
		return RegisterRead_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "registerRead";
	}

	public String getSimpleIdClassName() {
		return "RegisterRead_Id";
	}
}
