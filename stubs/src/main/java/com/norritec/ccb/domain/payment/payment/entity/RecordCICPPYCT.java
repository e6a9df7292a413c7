/*
 * Stand-in for the host framework: the program record CICPPYCT (a payment characteristic row, CI_PAY_CHAR).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPYCT extends RecordCICPPYCTFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPPYCT> FACTORY = RecordFactory.getFactory(RecordCICPPYCT.class);
	}
}
