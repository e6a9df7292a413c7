/*
 * Stand-in for the host framework: the program record CICZDTTM (the fields the programs use).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZDTTM extends RecordCICZDTTMFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICZDTTM> FACTORY = RecordFactory.getFactory(RecordCICZDTTM.class);
	}
}
