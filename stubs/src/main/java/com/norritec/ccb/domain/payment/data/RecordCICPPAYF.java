/*
 * Stand-in for the host framework: the program record CICPPAYF (freeze a payment).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPPAYF extends RecordCICPPAYFFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPPAYF> FACTORY = RecordFactory.getFactory(RecordCICPPAYF.class);
	}
}
