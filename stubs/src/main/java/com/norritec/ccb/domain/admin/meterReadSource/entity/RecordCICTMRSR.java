/*
 * Stand-in for the host framework: the program record CICTMRSR (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTMRSR extends RecordCICTMRSRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTMRSR> FACTORY = RecordFactory.getFactory(RecordCICTMRSR.class);
	}
}
