/*
 * Stand-in for the host framework: the variable-length text area a program measures (CICZCLSN: the length of VC-DATA up to OPTION-LEN).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZCLSD extends RecordCICZCLSDFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZCLSD> FACTORY = RecordFactory.getFactory(RecordCICZCLSD.class);
	}
}
