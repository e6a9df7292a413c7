/*
 * Stand-in for the host framework: the host program that adds a payment: a CI_PAY row of the
 * input's fields with a new id, given back in OUTPUT-WRK (the host's own checks are not part of
 * the stand-in).
 */
package com.norritec.ccb.domain.payment.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;
import com.norritec.ccb.domain.payment.data.RecordCICPPAYA;
import com.norritec.shared.common.ApplicationError;

public class ProgramCIPPPAYA {

	public static void invoke(StandardRecords standardParameters, RecordCICPPAYA ppaya) {
		if (!RowMaintenance.add(standardParameters, ppaya.refInputWrk(), "CI_PAY", "PAY-ID")) {
			throw new ApplicationError(standardParameters.getServerMessage());
		}
		ppaya.refOutputWrk().refPayId().setValue(ppaya.refInputWrk().refPayId());
	}
}
