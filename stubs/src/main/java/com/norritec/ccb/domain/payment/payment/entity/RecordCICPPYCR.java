/*
 * Stand-in for the host framework: the program record CICPPYCR (the control of the payment characteristic row maintenance).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPYCR extends RecordCICPPYCRFragment, RowMaintenanceRecord {

	public interface Factory {
		final RecordFactory<RecordCICPPYCR> FACTORY = RecordFactory.getFactory(RecordCICPPYCR.class);
	}
}
