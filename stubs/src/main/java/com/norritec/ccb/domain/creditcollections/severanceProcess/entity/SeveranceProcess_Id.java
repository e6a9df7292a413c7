/*
 * Stand-in for the host framework: key of a severance process (CI_SEV_PROC).
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class SeveranceProcess_Id extends StringId<SeveranceProcess> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final SeveranceProcess_Id NULL = new SeveranceProcess_Id("");

	public SeveranceProcess_Id(String value) {
		super(value);
	}

	public SeveranceProcess_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SEV_PROC_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<SeveranceProcess> getEntityInterface() {
		return SeveranceProcess.class;
	}
}
