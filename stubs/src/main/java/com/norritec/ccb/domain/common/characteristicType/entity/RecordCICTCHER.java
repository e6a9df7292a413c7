/*
 * Stand-in for the host framework: the control record of the characteristic entity row maintenance (CIPTCHER).
 */
package com.norritec.ccb.domain.common.characteristicType.entity;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.domain.common.data.RowMaintenanceRecord;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTCHER extends RowMaintenanceRecord {


	public interface Factory {
		final RecordFactory<RecordCICTCHER> FACTORY = RecordFactory.getFactory(RecordCICTCHER.class);
	}
}
