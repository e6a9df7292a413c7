/*
 * Stand-in for the host framework: the program record CICFFTBN (the fields the programs use).
 */
package com.norritec.ccb.domain.financial.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICFFTBN extends RecordCICFFTBNFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICFFTBN> FACTORY = RecordFactory.getFactory(RecordCICFFTBN.class);
	}
}
