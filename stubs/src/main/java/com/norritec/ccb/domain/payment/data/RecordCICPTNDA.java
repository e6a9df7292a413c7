/*
 * Stand-in for the host framework: the program record CICPTNDA (add a tender).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPTNDA extends RecordCICPTNDAFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICPTNDA> FACTORY = RecordFactory.getFactory(RecordCICPTNDA.class);
	}
}
