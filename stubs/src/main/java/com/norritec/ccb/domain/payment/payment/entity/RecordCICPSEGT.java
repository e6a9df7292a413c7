/*
 * Stand-in for the host framework: the program record CICPSEGT (a payment segment row, CI_PAY_SEG).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPSEGT extends RecordCICPSEGTFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPSEGT> FACTORY = RecordFactory.getFactory(RecordCICPSEGT.class);
	}
}
