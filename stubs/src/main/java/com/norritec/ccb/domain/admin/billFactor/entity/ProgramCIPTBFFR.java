/*
 * Stand-in for the host framework: the bill factor row program (row maintenance of CI_BF by BF-CD;
 * see RowMaintenance).
 */
package com.norritec.ccb.domain.admin.billFactor.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPTBFFR {

	public static void invoke(StandardRecords standardParameters, RecordCICTBFFR control, RecordCICTBFFT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_BF", "BF-CD");
	}
}
