/*
 * Stand-in for the host framework: the program record CICPPECT (a payment event characteristic row, CI_PAY_EVT_CHAR).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPECT extends RecordCICPPECTFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPPECT> FACTORY = RecordFactory.getFactory(RecordCICPPECT.class);
	}
}
