/*
 * Stand-in for the host framework: the program record CICZDTVN (the fields the programs use).
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZDTVN extends RecordCICZDTVNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICZDTVN> FACTORY = RecordFactory.getFactory(RecordCICZDTVN.class);
	}
}
