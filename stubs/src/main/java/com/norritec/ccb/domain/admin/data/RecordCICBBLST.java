/*
 * Stand-in for the host framework: the program record CICBBLST (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBBLST extends RecordCICBBLSTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBBLST> FACTORY = RecordFactory.getFactory(RecordCICBBLST.class);
	}
}
