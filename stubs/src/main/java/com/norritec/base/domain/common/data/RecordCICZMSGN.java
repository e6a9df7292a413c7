/*
 * Stand-in for the host framework: the message record ZMSGN (category, number, severity, parameters).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZMSGN extends RecordCICZMSGNFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZMSGN> FACTORY = RecordFactory.getFactory(RecordCICZMSGN.class);
	}
}
