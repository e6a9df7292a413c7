/*
 * Stand-in for the host framework: the host program that adds a tender: a CI_PAY_TNDR row of the
 * input's fields with a new id, given back in OUTPUT-WRK (the host's own checks are not part of
 * the stand-in).
 */
package com.norritec.ccb.domain.payment.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;
import com.norritec.ccb.domain.payment.data.RecordCICPTNDA;
import com.norritec.shared.common.ApplicationError;

public class ProgramCIPPTNDA {

	public static void invoke(StandardRecords standardParameters, RecordCICPTNDA ptnda) {
		if (!RowMaintenance.add(standardParameters, ptnda.refInputWrk(), "CI_PAY_TNDR", "PAY-TENDER-ID")) {
			throw new ApplicationError(standardParameters.getServerMessage());
		}
		ptnda.refOutputWrk().refPayTenderId().setValue(ptnda.refInputWrk().refPayTenderId());
	}
}
