/*
 * Stand-in for the host framework: the program record CICTMRST (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTMRST extends RecordCICTMRSTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTMRST> FACTORY = RecordFactory.getFactory(RecordCICTMRST.class);
	}
}
