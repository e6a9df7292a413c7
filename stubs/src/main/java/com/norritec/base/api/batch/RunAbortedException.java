/*
 * Stand-in for the host framework: thrown by a batch job to stop the whole run (unchecked: the
 * code throws it from methods that do not declare it). The run's open changes are rolled back and
 * the message is reported.
 */
package com.norritec.base.api.batch;

import com.norritec.shared.common.ServerMessage;

public class RunAbortedException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private final ServerMessage serverMessage;

	public RunAbortedException(ServerMessage serverMessage) {
		super(serverMessage == null ? null : serverMessage.getMessageText());
		this.serverMessage = serverMessage;
	}

	public ServerMessage getServerMessage() {
		return serverMessage;
	}
}
