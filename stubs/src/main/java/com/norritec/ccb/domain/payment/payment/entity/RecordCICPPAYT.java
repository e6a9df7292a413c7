/*
 * Stand-in for the host framework: the program record CICPPAYT (a payment row, CI_PAY).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPAYT extends RecordCICPPAYTFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPPAYT> FACTORY = RecordFactory.getFactory(RecordCICPPAYT.class);
	}
}
