/*
 * Stand-in for the host framework: the host's standard messages that the code adds as errors, in
 * the host's own category (ComponentSupport.FRAMEWORK_CATEGORY): a field without a value, a field
 * with a value not allowed, and a key that has no row. The parameter is what the caller names.
 */
package com.norritec.base.domain;

import java.math.BigInteger;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.ComponentSupport;
import com.norritec.shared.common.ServerMessage;

public final class StandardMessages {

	public static final BigInteger FIELD_MISSING = BigInteger.valueOf(111);
	public static final BigInteger FIELD_INVALID = BigInteger.valueOf(112);
	public static final BigInteger RECORD_NOT_FOUND = BigInteger.valueOf(113);

	private StandardMessages() {
	}

	public static ServerMessage fieldMissing(String field) {
		return message(FIELD_MISSING, field);
	}

	public static ServerMessage fieldInvalid(String field) {
		return message(FIELD_INVALID, field);
	}

	public static ServerMessage recordNotFoundError(Object id) {
		return message(RECORD_NOT_FOUND, id);
	}

	private static ServerMessage message(BigInteger number, Object parameter) {
		MessageParameters parameters = new MessageParameters();
		parameters.addField(parameter);
		return new ServerMessage(ComponentSupport.FRAMEWORK_CATEGORY, number, parameters);
	}
}
