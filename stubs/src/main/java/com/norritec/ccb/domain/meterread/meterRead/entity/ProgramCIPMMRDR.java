/*
 * Stand-in for the host framework: the meter read row program (row maintenance of CI_MR by MR-ID;
 * see RowMaintenance).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPMMRDR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMRDR control, RecordCICMMRDT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_MR", "MR-ID");
	}
}
