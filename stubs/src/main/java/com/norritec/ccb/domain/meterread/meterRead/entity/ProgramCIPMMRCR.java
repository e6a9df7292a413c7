/*
 * Stand-in for the host framework: the meter read characteristic row program (row maintenance of
 * CI_MR_CHAR by MR-ID, CHAR-TYPE-CD and SEQ-NUM; see RowMaintenance).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPMMRCR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMRCR control, RecordCICMMRCT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_MR_CHAR", "MR-ID", "CHAR-TYPE-CD", "SEQ-NUM");
	}
}
