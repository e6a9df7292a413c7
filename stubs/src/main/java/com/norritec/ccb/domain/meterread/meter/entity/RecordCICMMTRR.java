/*
 * Stand-in for the host framework: the control record of the meter row maintenance (CIPMMTRR).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICMMTRR extends RowMaintenanceRecord {


	public interface Factory {
		final RecordFactory<RecordCICMMTRR> FACTORY = RecordFactory.getFactory(RecordCICMMTRR.class);
	}
}
