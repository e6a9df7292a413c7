/*
 * Stand-in for the host framework: the tender characteristic row program (row maintenance of CI_PAY_TNDR_CHAR by PAY-TENDER-ID, CHAR-TYPE-CD, SEQ-NUM; see RowMaintenance).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPPTNCR {

	public static void invoke(StandardRecords standardParameters, RecordCICPTNCR control, RecordCICPTNCT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_PAY_TNDR_CHAR", "PAY-TENDER-ID", "CHAR-TYPE-CD", "SEQ-NUM");
	}
}
