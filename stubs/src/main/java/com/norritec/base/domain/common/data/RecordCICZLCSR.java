/*
 * Stand-in for the host framework: the local cursor area of a program (slots of its registered cursors).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZLCSR extends RecordCICZLCSRFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZLCSR> FACTORY = RecordFactory.getFactory(RecordCICZLCSR.class);
	}
}
