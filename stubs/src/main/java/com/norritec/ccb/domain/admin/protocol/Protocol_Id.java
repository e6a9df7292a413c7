/*
 * Stand-in for the host framework: key of a protocol (CI_PROTOCOL.PROTOCOL_CD).
 */
package com.norritec.ccb.domain.admin.protocol;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class Protocol_Id extends StringId<Protocol> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final Protocol_Id NULL = new Protocol_Id("");

	public Protocol_Id(String value) {
		super(value);
	}

	public Protocol_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "PROTOCOL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<Protocol> getEntityInterface() {
		return Protocol.class;
	}
}
