/*
 * Stand-in for the host framework: makes the server message of a category, number and parameters
 * (ServerMessageFactory.Factory.newInstance()).
 */
package com.norritec.base.domain.common.message;

import java.math.BigInteger;

import com.norritec.shared.common.ServerMessage;

public class ServerMessageFactory {

	public static class Factory {

		public static ServerMessageFactory newInstance() {
			return new ServerMessageFactory();
		}
	}

	public ServerMessage createMessage(MessageCategory_Id category, int number, MessageParameters parameters) {
		return new ServerMessage(category == null ? null : category.getIdValue(), BigInteger.valueOf(number), parameters);
	}
}
