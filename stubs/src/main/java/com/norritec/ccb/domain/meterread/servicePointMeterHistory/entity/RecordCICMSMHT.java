/*
 * Stand-in for the host framework: the program record CICMSMHT (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMSMHT extends RecordCICMSMHTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMSMHT> FACTORY = RecordFactory.getFactory(RecordCICMSMHT.class);
	}
}
