/*
 * Stand-in for the host framework: sends a stored outbound message (F1_OUTMSG) in real time:
 * its XML source goes to the receiving system (OutboundMessages.send, the setting
 * host.outbound.url), the reply is kept in XML_RESPONSE and the status becomes COMPLETE. A failed
 * send throws.
 */
package com.norritec.base.domain.integration;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.hostservices.OutboundMessages;
import com.norritec.ccb.domain.common.HostRows;
import com.norritec.shared.common.ApplicationException;

public class RealtimeOutboundMessage {

	private String outboundMessageType;
	private String externalSystemId;
	private OutboundMessage outboundMessage;

	public static class Factory {

		public static RealtimeOutboundMessage newInstance() {
			return new RealtimeOutboundMessage();
		}
	}

	public void setOutboudMessageType(String outboundMessageType) {
		this.outboundMessageType = outboundMessageType;
	}

	public void setExternalSystemId(String externalSystemId) {
		this.externalSystemId = externalSystemId;
	}

	public void setOutboundMessage(OutboundMessage outboundMessage) {
		this.outboundMessage = outboundMessage;
	}

	public void create() {
		String id = outboundMessage.getId().getIdValue();
		String source = HostRows.string("SELECT XML_SOURCE FROM F1_OUTMSG WHERE OUTMSG_ID = ?", id);
		String reply;
		try {
			reply = OutboundMessages.send(source == null ? "" : source);
		} catch (IOException e) {
			throw new ApplicationException("The outbound message " + id + " (" + outboundMessageType + ") was not sent to " + externalSystemId, e);
		}
		String sql = "UPDATE F1_OUTMSG SET BO_STATUS_CD = 'COMPLETE', XML_RESPONSE = ? WHERE OUTMSG_ID = ?";
		try (PreparedStatement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().prepareStatement(sql)) {
			statement.setString(1, reply);
			statement.setString(2, id);
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(sql + ": " + e.getMessage(), e);
		}
	}
}
