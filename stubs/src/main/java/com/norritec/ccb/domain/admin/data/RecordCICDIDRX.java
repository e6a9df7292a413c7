/*
 * Stand-in for the host framework: the program record CICDIDRX (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICDIDRX extends RecordCICDIDRXFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICDIDRX> FACTORY = RecordFactory.getFactory(RecordCICDIDRX.class);
	}
}
