/*
 * Stand-in for the host framework: the program record CICZSBRN (start a batch run).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZSBRN extends RecordCICZSBRNFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZSBRN> FACTORY = RecordFactory.getFactory(RecordCICZSBRN.class);
	}
}
