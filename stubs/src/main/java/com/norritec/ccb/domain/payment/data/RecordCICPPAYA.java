/*
 * Stand-in for the host framework: the program record CICPPAYA (add a payment).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPAYA extends RecordCICPPAYAFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPPAYA> FACTORY = RecordFactory.getFactory(RecordCICPPAYA.class);
	}
}
