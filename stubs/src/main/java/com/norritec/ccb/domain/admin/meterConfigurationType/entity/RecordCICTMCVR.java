/*
 * Stand-in for the host framework: the program record CICTMCVR (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTMCVR extends RecordCICTMCVRFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTMCVR> FACTORY = RecordFactory.getFactory(RecordCICTMCVR.class);
	}
}
