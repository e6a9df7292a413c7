/*
 * Stand-in for the host framework: the program record CICPPECR (the control of the payment event characteristic row maintenance).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPECR extends RecordCICPPECRFragment, RowMaintenanceRecord {

	public interface Factory {
		final RecordFactory<RecordCICPPECR> FACTORY = RecordFactory.getFactory(RecordCICPPECR.class);
	}
}
