/*
 * Stand-in for the host framework: key of an algorithm (CI_ALG.ALG_CD).
 */
package com.norritec.base.domain.common.algorithm;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Algorithm_Id extends StringId<Algorithm> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final Algorithm_Id NULL = new Algorithm_Id("");

	public Algorithm_Id(String algorithmCode) {
		super(algorithmCode);
	}

	public Algorithm_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ALG_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Algorithm> getEntityInterface() {
		return Algorithm.class;
	}
}
