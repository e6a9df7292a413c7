/*
 * Stand-in for the host framework: the meter row program (row maintenance of CI_MTR by MTR-ID; see RowMaintenance).
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPMMTRR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMTRR control, RecordCICMMTRT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_MTR", "MTR-ID");
	}
}
