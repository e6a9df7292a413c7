/*
 * Stand-in for the host framework: the program record CICBSITC (the fields the programs use).
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICBSITC extends RecordCICBSITCFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICBSITC> FACTORY = RecordFactory.getFactory(RecordCICBSITC.class);
	}
}
