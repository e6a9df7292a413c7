/*
 * Stand-in for the host framework: the program record CICCSVAR (the fields the programs use).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICCSVAR extends RecordCICCSVARFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICCSVAR> FACTORY = RecordFactory.getFactory(RecordCICCSVAR.class);
	}
}
