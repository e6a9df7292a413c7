/*
 * Stand-in for the host framework: the program record CICZRUND (a batch run).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZRUND extends RecordCICZRUNDFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZRUND> FACTORY = RecordFactory.getFactory(RecordCICZRUND.class);
	}
}
