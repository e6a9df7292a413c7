/*
 * Stand-in for the host framework: the program record CICZDTWK (the fields the programs use).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZDTWK extends RecordCICZDTWKFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICZDTWK> FACTORY = RecordFactory.getFactory(RecordCICZDTWK.class);
	}
}
