/*
 * Stand-in for the host framework: the program record CICZALPN (the fields the programs use).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZALPN extends RecordCICZALPNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICZALPN> FACTORY = RecordFactory.getFactory(RecordCICZALPN.class);
	}
}
