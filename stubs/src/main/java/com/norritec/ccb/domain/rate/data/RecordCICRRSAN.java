/*
 * Stand-in for the host framework: the program record CICRRSAN (the fields the programs use).
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICRRSAN extends RecordCICRRSANFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICRRSAN> FACTORY = RecordFactory.getFactory(RecordCICRRSAN.class);
	}
}
