/*
 * Stand-in for the host framework: the program record CICTRERR (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTRERR extends RecordCICTRERRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTRERR> FACTORY = RecordFactory.getFactory(RecordCICTRERR.class);
	}
}
