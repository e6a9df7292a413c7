/*
 * Stand-in for the host framework: the program record CICPTNCT (a tender characteristic row, CI_PAY_TNDR_CHAR).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPTNCT extends RecordCICPTNCTFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPTNCT> FACTORY = RecordFactory.getFactory(RecordCICPTNCT.class);
	}
}
