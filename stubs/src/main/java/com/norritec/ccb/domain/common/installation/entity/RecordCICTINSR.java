/*
 * Stand-in for the host framework: the program record CICTINSR (the fields the programs use).
 */
package com.norritec.ccb.domain.common.installation.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTINSR extends RecordCICTINSRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTINSR> FACTORY = RecordFactory.getFactory(RecordCICTINSR.class);
	}
}
