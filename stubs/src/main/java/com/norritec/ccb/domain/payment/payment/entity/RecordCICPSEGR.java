/*
 * Stand-in for the host framework: the program record CICPSEGR (the control of the payment segment row maintenance).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPSEGR extends RecordCICPSEGRFragment, RowMaintenanceRecord {

	public interface Factory {
		final RecordFactory<RecordCICPSEGR> FACTORY = RecordFactory.getFactory(RecordCICPSEGR.class);
	}
}
