/*
 * Stand-in for the host framework: the program record CICMSMHR (the fields the programs use).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMSMHR extends RecordCICMSMHRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICMSMHR> FACTORY = RecordFactory.getFactory(RecordCICMSMHR.class);
	}
}
