/*
 * Stand-in for the host framework: the program record CICBCDRX (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBCDRX extends RecordCICBCDRXFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBCDRX> FACTORY = RecordFactory.getFactory(RecordCICBCDRX.class);
	}
}
