/*
 * Stand-in for the host framework: the program record CICZBTPN (the batch run parameters).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZBTPN extends RecordCICZBTPNFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZBTPN> FACTORY = RecordFactory.getFactory(RecordCICZBTPN.class);
	}
}
