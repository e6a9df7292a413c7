/*
 * Stand-in for the host framework: the SP meter event row program (row maintenance of
 * CI_SP_MTR_EVT by SP-MTR-HIST-ID and SEQNO; see RowMaintenance).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPMSMER {

	public static void invoke(StandardRecords standardParameters, RecordCICMSMER control, RecordCICMSMET row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_SP_MTR_EVT", "SP-MTR-HIST-ID", "SEQNO");
	}
}
