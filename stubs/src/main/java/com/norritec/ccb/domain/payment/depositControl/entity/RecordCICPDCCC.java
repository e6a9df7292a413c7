/*
 * Stand-in for the host framework: the characteristic collection of a deposit control.
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICPDCCC extends RecordCICPDCCCFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICPDCCC> FACTORY = RecordFactory.getFactory(RecordCICPDCCC.class);
	}
}
