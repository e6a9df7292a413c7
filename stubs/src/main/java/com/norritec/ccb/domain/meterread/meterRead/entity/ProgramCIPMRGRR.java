/*
 * Stand-in for the host framework: the register read row program (row maintenance of CI_REG_READ
 * by REG-READ-ID; see RowMaintenance).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPMRGRR {

	public static void invoke(StandardRecords standardParameters, RecordCICMRGRR control, RecordCICMRGRT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_REG_READ", "REG-READ-ID");
	}
}
