/*
 * Stand-in for the host framework: the program record CICZBTCH (the batch run control of a batch program).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZBTCH extends RecordCICZBTCHFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZBTCH> FACTORY = RecordFactory.getFactory(RecordCICZBTCH.class);
	}
}
