/*
 * Stand-in for the host framework: the host's messages about service quantity rules (category
 * 11001, the stand-in's own numbers; the host's catalog is not here).
 */
package com.norritec.ccb.domain.admin.serviceQuantityRule;

import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends AbstractMessageRepository {

	private static final MessageRepository INSTANCE = new MessageRepository();

	private MessageRepository() {
		super(11001);
	}

	/** A service quantity computed by a rule does not fit its number. */
	public static ServerMessage serviceQuantityCollectionComputationOverflow() {
		return INSTANCE.getMessage(401);
	}
}
