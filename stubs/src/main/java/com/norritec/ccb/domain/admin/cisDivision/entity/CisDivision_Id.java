/*
 * Stand-in for the host framework: key of a cis division (CI_CIS_DIVISION.CIS_DIVISION).
 */
package com.norritec.ccb.domain.admin.cisDivision.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class CisDivision_Id extends StringId<CisDivision> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final CisDivision_Id NULL = new CisDivision_Id("");

	public CisDivision_Id(String value) {
		super(value);
	}

	public CisDivision_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CIS_DIVISION";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<CisDivision> getEntityInterface() {
		return CisDivision.class;
	}
}
