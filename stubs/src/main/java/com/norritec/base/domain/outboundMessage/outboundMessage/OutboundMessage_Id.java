/*
 * Stand-in for the host framework: key of an outbound message (F1_OUTMSG.OUTMSG_ID).
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class OutboundMessage_Id extends StringId<OutboundMessage> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 14;

	public static final OutboundMessage_Id NULL = new OutboundMessage_Id("");

	public OutboundMessage_Id(String value) {
		super(value);
	}

	public OutboundMessage_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "OUTMSG_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<OutboundMessage> getEntityInterface() {
		return OutboundMessage.class;
	}
}
