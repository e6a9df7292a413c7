/*
 * Stand-in for the host framework: the program record CICTFRQT (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.frequency.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTFRQT extends RecordCICTFRQTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTFRQT> FACTORY = RecordFactory.getFactory(RecordCICTFRQT.class);
	}
}
