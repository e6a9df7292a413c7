/*
 * Stand-in for the host framework: the program record CICTBFFR (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.billFactor.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTBFFR extends RecordCICTBFFRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTBFFR> FACTORY = RecordFactory.getFactory(RecordCICTBFFR.class);
	}
}
