/*
 * Stand-in for the host framework: the program record CICBBSI1 (the fields the programs use).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBBSI1 extends RecordCICBBSI1Fragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBBSI1> FACTORY = RecordFactory.getFactory(RecordCICBBSI1.class);
	}
}
