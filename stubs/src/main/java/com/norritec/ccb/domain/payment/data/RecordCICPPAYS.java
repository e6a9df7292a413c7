/*
 * Stand-in for the host framework: the program record CICPPAYS (a payment status).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPAYS extends RecordCICPPAYSFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPPAYS> FACTORY = RecordFactory.getFactory(RecordCICPPAYS.class);
	}
}
