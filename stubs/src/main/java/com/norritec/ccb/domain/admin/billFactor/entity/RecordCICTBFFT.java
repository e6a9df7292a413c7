/*
 * Stand-in for the host framework: the program record CICTBFFT (the fields the programs use).
 */
package com.norritec.ccb.domain.admin.billFactor.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTBFFT extends RecordCICTBFFTFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICTBFFT> FACTORY = RecordFactory.getFactory(RecordCICTBFFT.class);
	}
}
