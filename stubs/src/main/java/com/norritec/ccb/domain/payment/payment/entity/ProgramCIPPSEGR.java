/*
 * Stand-in for the host framework: the payment segment row program (row maintenance of CI_PAY_SEG by PAY-SEG-ID; see RowMaintenance).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPPSEGR {

	public static void invoke(StandardRecords standardParameters, RecordCICPSEGR control, RecordCICPSEGT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_PAY_SEG", "PAY-SEG-ID");
	}
}
