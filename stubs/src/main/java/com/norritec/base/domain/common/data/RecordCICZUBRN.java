/*
 * Stand-in for the host framework: the program record CICZUBRN (update a batch run).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZUBRN extends RecordCICZUBRNFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZUBRN> FACTORY = RecordFactory.getFactory(RecordCICZUBRN.class);
	}
}
