/*
 * Stand-in for the host framework: the program record CICCICHC (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICCICHC extends RecordCICCICHCFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICCICHC> FACTORY = RecordFactory.getFactory(RecordCICCICHC.class);
	}
}
