/*
 * Stand-in for the host framework: the program record CICZNUMN (the fields the programs use).
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZNUMN extends RecordCICZNUMNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICZNUMN> FACTORY = RecordFactory.getFactory(RecordCICZNUMN.class);
	}
}
