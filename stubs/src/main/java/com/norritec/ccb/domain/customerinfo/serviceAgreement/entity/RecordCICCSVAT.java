/*
 * Stand-in for the host framework: the program record CICCSVAT (the fields the programs use).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICCSVAT extends RecordCICCSVATFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICCSVAT> FACTORY = RecordFactory.getFactory(RecordCICCSVAT.class);
	}
}
