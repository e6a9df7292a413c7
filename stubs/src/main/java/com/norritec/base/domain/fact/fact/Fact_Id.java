/*
 * Stand-in for the host framework: key of a fact (F1_FACT.FACT_ID).
 */
package com.norritec.base.domain.fact.fact;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Fact_Id extends StringId<Fact> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final Fact_Id NULL = new Fact_Id("");

	public Fact_Id(String value) {
		super(value);
	}

	public Fact_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FACT_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Fact> getEntityInterface() {
		return Fact.class;
	}
}
