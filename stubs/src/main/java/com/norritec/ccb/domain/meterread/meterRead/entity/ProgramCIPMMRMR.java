/*
 * Stand-in for the host framework: the meter read remark row program (row maintenance of CI_MR_REM
 * by MR-ID and READER-REM-CD; see RowMaintenance).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPMMRMR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMRMR control, RecordCICMMRMT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_MR_REM", "MR-ID", "READER-REM-CD");
	}
}
