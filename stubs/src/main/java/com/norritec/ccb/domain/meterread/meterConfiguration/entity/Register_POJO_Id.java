/*
 * Stand-in for the host framework: the key of the plain-object (POJO) form of a register (CI_REG).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Register_POJO_Id extends HibernatePOJOStringId {

	private static final long serialVersionUID = 1L;

	public Register_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "REG_ID";
	}

	public int fieldSize() {
		return Register_Id.FIELD_SIZE;
	}

	public String getEntityName() {
		return "register";
	}

	public String getSimpleIdClassName() {
		return "Register_Id";
	}
}
