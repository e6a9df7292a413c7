/*
 * Stand-in for the host framework: base of the project's message repositories, which turn a
 * message number of their category into a server message.
 */
package com.norritec.base.domain.common.message;

import java.math.BigInteger;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.shared.common.ServerMessage;

public abstract class AbstractMessageRepository {

	private final MessageCategory_Id categoryId;

	protected AbstractMessageRepository(int category) {
		categoryId = new MessageCategory_Id(BigInteger.valueOf(category));
	}

	protected MessageCategory_Id getCategoryId() {
		return categoryId;
	}

	protected ServerMessage getMessage(int messageNumber, MessageParameters parameters) {
		return new ServerMessage(categoryId.getIdValue(), BigInteger.valueOf(messageNumber), parameters);
	}

	protected ServerMessage getMessage(int messageNumber) {
		return getMessage(messageNumber, new MessageParameters());
	}

	protected ServerMessageTemplate getDeclarativeMessage(int messageNumber, ServerMessageParameter[] parameters) {
		return new ServerMessageTemplate(getMessage(messageNumber), parameters);
	}
}
