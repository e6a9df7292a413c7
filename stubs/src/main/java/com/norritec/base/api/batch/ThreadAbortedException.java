/*
 * Stand-in for the host framework: thrown by a thread worker to stop its thread (unchecked). The unit in
 * progress is rolled back; the units committed before it stay.
 */
package com.norritec.base.api.batch;

import com.norritec.shared.common.ServerMessage;

public class ThreadAbortedException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private final ServerMessage serverMessage;

	public ThreadAbortedException(ServerMessage serverMessage) {
		super(serverMessage == null ? null : serverMessage.getMessageText());
		this.serverMessage = serverMessage;
	}

	public ServerMessage getServerMessage() {
		return serverMessage;
	}
}
