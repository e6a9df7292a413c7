/*
 * Stand-in for the host framework: the program record CICTMCVT (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTMCVT extends RecordCICTMCVTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTMCVT> FACTORY = RecordFactory.getFactory(RecordCICTMCVT.class);
	}
}
