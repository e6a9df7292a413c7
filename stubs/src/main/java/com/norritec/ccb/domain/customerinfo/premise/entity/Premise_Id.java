/*
 * Stand-in for the host framework: key of a premise (CI_PREM.PREM_ID).
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Premise_Id extends StringId<Premise> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final Premise_Id NULL = new Premise_Id("");

	public Premise_Id(String value) {
		super(value);
	}

	public Premise_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PREM_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Premise> getEntityInterface() {
		return Premise.class;
	}
}
