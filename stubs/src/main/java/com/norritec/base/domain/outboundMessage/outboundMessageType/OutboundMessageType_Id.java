/*
 * Stand-in for the host framework: key of an outbound message type (F1_OUTMSG_TYPE.OUTMSG_TYPE_CD).
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class OutboundMessageType_Id extends StringId<OutboundMessageType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final OutboundMessageType_Id NULL = new OutboundMessageType_Id("");

	public OutboundMessageType_Id(String value) {
		super(value);
	}

	public OutboundMessageType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "OUTMSG_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<OutboundMessageType> getEntityInterface() {
		return OutboundMessageType.class;
	}
}
