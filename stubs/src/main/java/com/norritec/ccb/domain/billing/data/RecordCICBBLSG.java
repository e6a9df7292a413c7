/*
 * Stand-in for the host framework: the program record CICBBLSG (the fields the programs use).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBBLSG extends RecordCICBBLSGFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBBLSG> FACTORY = RecordFactory.getFactory(RecordCICBBLSG.class);
	}
}
