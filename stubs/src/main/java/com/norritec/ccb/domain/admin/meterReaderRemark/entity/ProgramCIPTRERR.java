/*
 * Stand-in for the host framework: the meter reader remark row program (row maintenance of
 * CI_READER_REM by READER-REM-CD; see RowMaintenance).
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPTRERR {

	public static void invoke(StandardRecords standardParameters, RecordCICTRERR control, RecordCICTRERT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_READER_REM", "READER-REM-CD");
	}
}
