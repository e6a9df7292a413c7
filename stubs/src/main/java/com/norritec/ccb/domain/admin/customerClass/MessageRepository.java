/*
 * Stand-in for the host framework: the host's messages about customer class algorithms
 * (category 11001, the stand-in's own numbers; the host's catalog is not here).
 */
package com.norritec.ccb.domain.admin.customerClass;

import java.math.BigInteger;

import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends AbstractMessageRepository {

	private static final MessageRepository INSTANCE = new MessageRepository();

	private MessageRepository() {
		super(11001);
	}

	/** A pre-bill completion algorithm lacks a required parameter. */
	public static ServerMessage preBillCompletionAlgorithmParameterMissing() {
		return INSTANCE.getMessage(411);
	}

	/** A pre-bill completion algorithm's parameter (value, position) is not valid. */
	public static ServerMessage preBillCompletionAlgorithmParameterInvalid(String value, BigInteger position) {
		MessageParameters parameters = new MessageParameters();
		parameters.addRawString(value);
		parameters.addBigInteger(position);
		return INSTANCE.getMessage(412, parameters);
	}

	/** The same, for a parameter given as a lookup value. */
	public static ServerMessage preBillCompletionAlgorithmParameterInvalid(com.norritec.base.api.datatypes.Lookup value, BigInteger position) {
		return preBillCompletionAlgorithmParameterInvalid(value == null ? null : value.value(), position);
	}
}
