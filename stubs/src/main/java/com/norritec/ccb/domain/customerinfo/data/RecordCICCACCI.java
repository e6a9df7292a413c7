/*
 * Stand-in for the host framework: the program record CICCACCI (the fields the programs use).
 */
package com.norritec.ccb.domain.customerinfo.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICCACCI extends RecordCICCACCIFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICCACCI> FACTORY = RecordFactory.getFactory(RecordCICCACCI.class);
	}
}
