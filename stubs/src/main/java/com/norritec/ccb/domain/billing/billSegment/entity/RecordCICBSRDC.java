/*
 * Stand-in for the host framework: the program record CICBSRDC (the fields the programs use).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBSRDC extends RecordCICBSRDCFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBSRDC> FACTORY = RecordFactory.getFactory(RecordCICBSRDC.class);
	}
}
