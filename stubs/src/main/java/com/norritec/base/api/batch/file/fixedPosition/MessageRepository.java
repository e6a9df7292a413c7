/*
 * Stand-in for the host framework: the messages of the host's fixed-position file support that
 * the code reports: a field invalid, a record already there. Same messages as the file support's.
 */
package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository {

	private MessageRepository() {
	}

	public static ServerMessage fieldInvalid(String field) {
		return com.norritec.base.api.batch.file.MessageRepository.fieldInvalid(field);
	}

	@SuppressWarnings("rawtypes")
	public static ServerMessage duplicateRecordError(EntityId id) {
		return com.norritec.base.api.batch.file.MessageRepository.duplicateRecordError(id);
	}
}
