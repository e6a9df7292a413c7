/*
 * Stand-in for the host framework: the program record CICZFBRN (finish a batch run).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZFBRN extends RecordCICZFBRNFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZFBRN> FACTORY = RecordFactory.getFactory(RecordCICZFBRN.class);
	}
}
