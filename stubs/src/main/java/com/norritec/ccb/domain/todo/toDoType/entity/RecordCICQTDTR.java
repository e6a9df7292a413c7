/*
 * Stand-in for the host framework: the program record CICQTDTR (the control of the to do type row maintenance).
 */
package com.norritec.ccb.domain.todo.toDoType.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICQTDTR extends RecordCICQTDTRFragment, RowMaintenanceRecord {

	public interface Factory {
		final RecordFactory<RecordCICQTDTR> FACTORY = RecordFactory.getFactory(RecordCICQTDTR.class);
	}
}
