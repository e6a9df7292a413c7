/*
 * Stand-in for the host framework: key of an operational area (CI_OP_AREA.OP_AREA_CD).
 */
package com.norritec.ccb.domain.admin.operationalArea.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class OperationalArea_Id extends StringId<OperationalArea> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final OperationalArea_Id NULL = new OperationalArea_Id("");

	public OperationalArea_Id(String value) {
		super(value);
	}

	public OperationalArea_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "OP_AREA_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<OperationalArea> getEntityInterface() {
		return OperationalArea.class;
	}
}
