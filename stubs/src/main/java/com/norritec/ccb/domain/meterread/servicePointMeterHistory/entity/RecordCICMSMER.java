/*
 * Stand-in for the host framework: the program record CICMSMER (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMSMER extends RecordCICMSMERFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMSMER> FACTORY = RecordFactory.getFactory(RecordCICMSMER.class);
	}
}
