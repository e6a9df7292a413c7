/*
 * Stand-in for the host framework: the program record CICZMSGG (a message text request).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZMSGG extends RecordCICZMSGGFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZMSGG> FACTORY = RecordFactory.getFactory(RecordCICZMSGG.class);
	}
}
