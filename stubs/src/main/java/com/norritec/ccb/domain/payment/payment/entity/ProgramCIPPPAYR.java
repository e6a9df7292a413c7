/*
 * Stand-in for the host framework: the payment row program (row maintenance of CI_PAY by PAY-ID; see RowMaintenance).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPPPAYR {

	public static void invoke(StandardRecords standardParameters, RecordCICPPAYR control, RecordCICPPAYT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_PAY", "PAY-ID");
	}
}
