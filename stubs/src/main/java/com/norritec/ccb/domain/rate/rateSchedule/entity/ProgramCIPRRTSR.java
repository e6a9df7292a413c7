/*
 * Stand-in for the host framework: the rate schedule row program (row maintenance of CI_RS by
 * RS-CD; see RowMaintenance).
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPRRTSR {

	public static void invoke(StandardRecords standardParameters, RecordCICRRTSR control, RecordCICRRTST row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_RS", "RS-CD");
	}
}
