/*
 * Stand-in for the host framework: the program record CICZICOD (the fields the programs use).
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZICOD extends RecordCICZICODFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICZICOD> FACTORY = RecordFactory.getFactory(RecordCICZICOD.class);
	}
}
