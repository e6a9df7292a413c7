/*
 * Stand-in for the host framework: the program record CICTINST (the fields the programs use).
 */
package com.norritec.ccb.domain.common.installation.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTINST extends RecordCICTINSTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTINST> FACTORY = RecordFactory.getFactory(RecordCICTINST.class);
	}
}
