/*
 * Stand-in for the host framework: the messages of the batch framework itself (parameters
 * missing or invalid, a unit that was not processed, a run with too many errors).
 */
package com.norritec.base.api.batch;

import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

final class BatchMessages extends AbstractMessageRepository {

	private static final BatchMessages INSTANCE = new BatchMessages();

	private BatchMessages() {
		super(11200);
	}

	private static ServerMessage message(int number, Object... values) {
		MessageParameters parameters = new MessageParameters();
		for (Object value : values) {
			parameters.addField(value);
		}
		return INSTANCE.getMessage(number, parameters);
	}

	static ServerMessage requiredParameterMissing(String name) {
		return message(1, "required parameter " + name + " is missing");
	}

	static ServerMessage invalidParameterValue(String name, String value) {
		return message(2, "parameter " + name + " has an invalid value", value);
	}

	static ServerMessage parameterEntityNotFound(String name, Object id) {
		return message(3, "parameter " + name + " names no existing entity", id);
	}

	static ServerMessage unitNotProcessed(ThreadWorkUnit unit) {
		return message(4, "work unit not processed", unit);
	}

	static ServerMessage tooManyErrors(int errors) {
		return message(5, "the run stopped after too many units in error", Integer.valueOf(errors));
	}
}
