/*
 * Stand-in for the host framework: the program record CICCSVAI (the fields the programs use).
 */
package com.norritec.ccb.domain.customerinfo.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICCSVAI extends RecordCICCSVAIFragment, Record {


	public interface Factory {
		final RecordFactory<RecordCICCSVAI> FACTORY = RecordFactory.getFactory(RecordCICCSVAI.class);
	}
}
