/*
 * Stand-in for the host framework: the program record CICZDTWN (date work of a program).
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZDTWN extends RecordCICZDTWNFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZDTWN> FACTORY = RecordFactory.getFactory(RecordCICZDTWN.class);
	}
}
