/*
 * Stand-in for the host framework: the program record CICPTNCR (the control of the tender characteristic row maintenance).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPTNCR extends RecordCICPTNCRFragment, RowMaintenanceRecord {

	public interface Factory {
		final RecordFactory<RecordCICPTNCR> FACTORY = RecordFactory.getFactory(RecordCICPTNCR.class);
	}
}
