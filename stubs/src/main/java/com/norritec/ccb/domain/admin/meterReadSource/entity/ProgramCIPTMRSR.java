/*
 * Stand-in for the host framework: the meter read source row program (row maintenance of
 * CI_MR_SOURCE by MR-SOURCE-CD; see RowMaintenance).
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPTMRSR {

	public static void invoke(StandardRecords standardParameters, RecordCICTMRSR control, RecordCICTMRST row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_MR_SOURCE", "MR-SOURCE-CD");
	}
}
