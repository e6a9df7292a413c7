/*
 * Stand-in for the host framework: the SQL communication area (SQLCODE) of a program.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZSQCA extends Record {

	@StringFieldRef(seq = 1, primaryName = "SQLCODE", length = 80)
	public StringField refValue();

	public interface Factory {
		final RecordFactory<RecordCICZSQCA> FACTORY = RecordFactory.getFactory(RecordCICZSQCA.class);
	}
}
