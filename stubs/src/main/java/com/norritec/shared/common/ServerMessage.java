/*
 * Stand-in for the host framework: a message of a category and number, with its parameters. The
 * text is the catalog's (CI_MSG) with %1, %2, ... replaced by the parameters; a message not in the
 * catalog is the category, number and parameters.
 */
package com.norritec.shared.common;

import java.math.BigInteger;

import com.norritec.base.domain.common.message.Message;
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
		Message message = getMessageId().getEntity();
		if (message != null && message.getMessageText() != null) {
			String text = message.getMessageText();
			for (int i = parameters.getSize(); i >= 1; i--) {
				text = text.replace("%" + i, parameters.getParameterTypes().get(i - 1).toLocalizedString());
			}
			return text;
		}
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
