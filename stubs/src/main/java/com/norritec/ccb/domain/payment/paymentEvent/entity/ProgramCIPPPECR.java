/*
 * Stand-in for the host framework: the payment event characteristic row program (row maintenance of CI_PAY_EVT_CHAR by PAY-EVENT-ID, CHAR-TYPE-CD, SEQ-NUM; see RowMaintenance).
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPPPECR {

	public static void invoke(StandardRecords standardParameters, RecordCICPPECR control, RecordCICPPECT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_PAY_EVT_CHAR", "PAY-EVENT-ID", "CHAR-TYPE-CD", "SEQ-NUM");
	}
}
