/*
 * Stand-in for the host framework: the program record CICPTNDT (a tender row, CI_PAY_TNDR).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPTNDT extends RecordCICPTNDTFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPTNDT> FACTORY = RecordFactory.getFactory(RecordCICPTNDT.class);
	}
}
