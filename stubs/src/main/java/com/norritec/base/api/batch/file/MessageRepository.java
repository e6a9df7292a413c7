/*
 * Stand-in for the host framework: the messages of the host's file-upload batch support that the
 * code reports with addError/addWarning: a field missing or invalid, a record already there.
 */
package com.norritec.base.api.batch.file;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends AbstractMessageRepository {

	static final int FIELD_MISSING = 101;
	static final int FIELD_INVALID = 102;
	static final int DUPLICATE_RECORD = 103;
	private static final MessageRepository INSTANCE = new MessageRepository();

	MessageRepository() {
		super(11100);
	}

	static ServerMessage message(int number, Object value) {
		MessageParameters parameters = new MessageParameters();
		parameters.addField(value);
		return INSTANCE.getMessage(number, parameters);
	}

	public static ServerMessage fieldMissing(String field) {
		return message(FIELD_MISSING, field);
	}

	public static ServerMessage fieldInvalid(String field) {
		return message(FIELD_INVALID, field);
	}

	@SuppressWarnings("rawtypes")
	public static ServerMessage duplicateRecordError(EntityId id) {
		return message(DUPLICATE_RECORD, id);
	}
}
