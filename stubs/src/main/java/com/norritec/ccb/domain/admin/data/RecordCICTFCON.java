/*
 * Stand-in for the host framework: the program record CICTFCON (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTFCON extends RecordCICTFCONFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTFCON> FACTORY = RecordFactory.getFactory(RecordCICTFCON.class);
	}
}
