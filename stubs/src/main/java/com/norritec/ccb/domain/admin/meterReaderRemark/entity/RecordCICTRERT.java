/*
 * Stand-in for the host framework: the program record CICTRERT (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTRERT extends RecordCICTRERTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTRERT> FACTORY = RecordFactory.getFactory(RecordCICTRERT.class);
	}
}
