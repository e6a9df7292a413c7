/*
 * Stand-in for the host framework: a message of a category and number, with its parameters. The
 * text is the category, number and parameters; the host's message catalog is not here.
 */
package com.norritec.shared.common;

import java.math.BigInteger;

import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;

public class ServerMessage {

	private final BigInteger category;
	private final BigInteger number;
	private final MessageParameters parameters;

	public ServerMessage(BigInteger category, BigInteger number, MessageParameters parameters) {
		this.category = category;
		this.number = number;
		this.parameters = parameters == null ? new MessageParameters() : parameters;
	}

	public BigInteger getCategory() {
		return category;
	}

	public BigInteger getNumber() {
		return number;
	}

	public Message_Id getMessageId() {
		return new Message_Id(new MessageCategory_Id(category), number);
	}

	public MessageParameters getMessageParameters() {
		return parameters;
	}

	public String getMessageText() {
		StringBuilder text = new StringBuilder("Message ").append(category).append('-').append(number);
		if (parameters.getSize() > 0) {
			text.append(' ').append(parameters.getParameters());
		}
		return text.toString();
	}

	@Override
	public String toString() {
		return getMessageText();
	}
}
