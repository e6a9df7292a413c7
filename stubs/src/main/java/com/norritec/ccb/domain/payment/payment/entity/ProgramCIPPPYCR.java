/*
 * Stand-in for the host framework: the payment characteristic row program (row maintenance of CI_PAY_CHAR by PAY-ID, CHAR-TYPE-CD, SEQ-NUM; see RowMaintenance).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPPPYCR {

	public static void invoke(StandardRecords standardParameters, RecordCICPPYCR control, RecordCICPPYCT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_PAY_CHAR", "PAY-ID", "CHAR-TYPE-CD", "SEQ-NUM");
	}
}
