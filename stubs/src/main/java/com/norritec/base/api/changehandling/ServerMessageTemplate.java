/*
 * Stand-in for the host framework: a server message whose parameters are filled when a validation
 * rule fails.
 */
package com.norritec.base.api.changehandling;

import com.norritec.shared.common.ServerMessage;

public class ServerMessageTemplate {

	private final ServerMessage message;
	private final ServerMessageParameter[] parameters;

	public ServerMessageTemplate(ServerMessage message, ServerMessageParameter[] parameters) {
		this.message = message;
		this.parameters = parameters;
	}

	public ServerMessage getMessage() {
		return message;
	}

	public ServerMessageParameter[] getParameters() {
		return parameters;
	}
}
