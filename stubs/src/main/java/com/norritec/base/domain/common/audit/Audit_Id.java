/*
 * Stand-in for the host framework: key of an audit (CI_AUDIT.AUDIT_ID).
 */
package com.norritec.base.domain.common.audit;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Audit_Id extends StringId<Audit> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 12;

	public static final Audit_Id NULL = new Audit_Id("");

	public Audit_Id(String value) {
		super(value);
	}

	public Audit_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "AUDIT_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Audit> getEntityInterface() {
		return Audit.class;
	}
}
