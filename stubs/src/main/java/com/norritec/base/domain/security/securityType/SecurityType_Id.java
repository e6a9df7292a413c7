/*
 * Stand-in for the host framework: key of a security type (SC_SECURITY_TYPE.SC_TYPE_CD).
 */
package com.norritec.base.domain.security.securityType;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class SecurityType_Id extends StringId<SecurityType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final SecurityType_Id NULL = new SecurityType_Id("");

	public SecurityType_Id(String value) {
		super(value);
	}

	public SecurityType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SC_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<SecurityType> getEntityInterface() {
		return SecurityType.class;
	}
}
