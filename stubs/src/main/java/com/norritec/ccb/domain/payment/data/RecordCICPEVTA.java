/*
 * Stand-in for the host framework: the program record CICPEVTA (add a payment event).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPEVTA extends RecordCICPEVTAFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPEVTA> FACTORY = RecordFactory.getFactory(RecordCICPEVTA.class);
	}
}
