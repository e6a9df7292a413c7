/*
 * Stand-in for the host framework: the SQL area of a program (statement name, action, return code, error section).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZSQLN extends RecordCICZSQLNFragment, Record {

	public interface Factory {
		final RecordFactory<RecordCICZSQLN> FACTORY = RecordFactory.getFactory(RecordCICZSQLN.class);
	}
}
