/*
 * Stand-in for the host framework: the step collection of a field activity upload.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICOFSSC extends RecordCICOFSSCFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICOFSSC> FACTORY = RecordFactory.getFactory(RecordCICOFSSC.class);
	}
}
