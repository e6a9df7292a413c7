/*
 * Stand-in for the host framework: the program record CICCACCT (the fields the programs use).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICCACCT extends RecordCICCACCTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICCACCT> FACTORY = RecordFactory.getFactory(RecordCICCACCT.class);
	}
}
