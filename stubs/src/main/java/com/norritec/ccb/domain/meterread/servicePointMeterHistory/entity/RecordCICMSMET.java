/*
 * Stand-in for the host framework: the program record CICMSMET (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMSMET extends RecordCICMSMETFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMSMET> FACTORY = RecordFactory.getFactory(RecordCICMSMET.class);
	}
}
