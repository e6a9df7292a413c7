/*
 * Stand-in for the host framework: the program record CICPPAYR (the control of the payment row maintenance).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPAYR extends RecordCICPPAYRFragment, RowMaintenanceRecord {

	public interface Factory {
		final RecordFactory<RecordCICPPAYR> FACTORY = RecordFactory.getFactory(RecordCICPPAYR.class);
	}
}
