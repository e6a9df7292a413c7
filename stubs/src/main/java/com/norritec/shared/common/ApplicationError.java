/*
 * Stand-in for the host framework: the error that addError throws, carrying its server message.
 */
package com.norritec.shared.common;

public class ApplicationError extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private final ServerMessage serverMessage;

	public ApplicationError(ServerMessage serverMessage) {
		super(serverMessage == null ? null : serverMessage.getMessageText());
		this.serverMessage = serverMessage;
	}

	public ServerMessage getServerMessage() {
		return serverMessage;
	}
}
