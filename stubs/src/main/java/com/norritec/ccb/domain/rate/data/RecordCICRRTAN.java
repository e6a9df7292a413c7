/*
 * Stand-in for the host framework: the program record CICRRTAN (the fields the programs use).
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICRRTAN extends RecordCICRRTANFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICRRTAN> FACTORY = RecordFactory.getFactory(RecordCICRRTAN.class);
	}
}
