/*
 * Stand-in for the host framework: the program record CICBUZZX (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBUZZX extends RecordCICBUZZXFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBUZZX> FACTORY = RecordFactory.getFactory(RecordCICBUZZX.class);
	}
}
