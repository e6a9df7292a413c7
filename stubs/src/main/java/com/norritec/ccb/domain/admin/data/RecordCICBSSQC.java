/*
 * Stand-in for the host framework: the program record CICBSSQC (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBSSQC extends RecordCICBSSQCFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBSSQC> FACTORY = RecordFactory.getFactory(RecordCICBSSQC.class);
	}
}
