/*
 * Stand-in for the host framework: the program record CICMRGRT (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMRGRT extends RecordCICMRGRTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMRGRT> FACTORY = RecordFactory.getFactory(RecordCICMRGRT.class);
	}
}
