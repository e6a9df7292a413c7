/*
 * Stand-in for the host framework: the program record CICBBSFN (the fields the programs use).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBBSFN extends RecordCICBBSFNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBBSFN> FACTORY = RecordFactory.getFactory(RecordCICBBSFN.class);
	}
}
