/*
 * Stand-in for the host framework: key of a dispatch group (CI_DISP_GRP.DISP_GRP_CD).
 */
package com.norritec.ccb.domain.admin.dispatchGroup.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class DispatchGroup_Id extends StringId<DispatchGroup> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final DispatchGroup_Id NULL = new DispatchGroup_Id("");

	public DispatchGroup_Id(String value) {
		super(value);
	}

	public DispatchGroup_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "DISP_GRP_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<DispatchGroup> getEntityInterface() {
		return DispatchGroup.class;
	}
}
