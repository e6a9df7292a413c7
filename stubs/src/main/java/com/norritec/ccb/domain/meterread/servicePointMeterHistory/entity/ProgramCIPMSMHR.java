/*
 * Stand-in for the host framework: the SP meter history row program (row maintenance of
 * CI_SP_MTR_HIST by SP-MTR-HIST-ID; see RowMaintenance).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPMSMHR {

	public static void invoke(StandardRecords standardParameters, RecordCICMSMHR control, RecordCICMSMHT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_SP_MTR_HIST", "SP-MTR-HIST-ID");
	}
}
