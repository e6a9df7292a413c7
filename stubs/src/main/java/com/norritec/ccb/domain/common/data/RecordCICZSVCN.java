/*
 * Stand-in for the host framework: the service call record of a program (service name and its status).
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZSVCN extends Record {

	@StringFieldRef(seq = 1, primaryName = "SERVICE-NAME", length = 30)
	public StringField refServiceName();

	@StringFieldRef(seq = 2, primaryName = "SERVICE-STATUS", length = 2)
	public StringField refServiceStatus();

	public interface Factory {
		final RecordFactory<RecordCICZSVCN> FACTORY = RecordFactory.getFactory(RecordCICZSVCN.class);
	}
}
