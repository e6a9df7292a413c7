/*
 * Stand-in for the host framework: the program record CICZBTPC (the batch run parameter collection).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZBTPC extends RecordCICZBTPCFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZBTPC> FACTORY = RecordFactory.getFactory(RecordCICZBTPC.class);
	}
}
