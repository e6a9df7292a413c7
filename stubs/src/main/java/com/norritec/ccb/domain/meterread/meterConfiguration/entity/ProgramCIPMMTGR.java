/*
 * Stand-in for the host framework: the meter configuration row program (row maintenance of
 * CI_MTR_CONFIG by MTR-CONFIG-ID; see RowMaintenance).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPMMTGR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMTGR control, RecordCICMMTGT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_MTR_CONFIG", "MTR-CONFIG-ID");
	}
}
