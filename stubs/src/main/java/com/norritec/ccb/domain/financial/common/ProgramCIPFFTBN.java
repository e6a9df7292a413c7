/*
 * Stand-in for the host framework: the host's financial balance routine (FFTBN): the payoff
 * balance of a service agreement, the sum of its frozen financial transactions (CI_FT.TOT_AMT)
 * whose arrears date is on or before DEBIT-DT for debits and CREDIT-DT for credits, into TOT-AMT.
 * The stand-in keeps one kind of balance, so SIMPLE-BALANCE-SW and INCLUDE-BACKDATED-FT-SW change
 * nothing.
 */
package com.norritec.ccb.domain.financial.common;

import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.financial.data.RecordCICFFTBN;
import com.norritec.ccb.domain.financial.data.RecordCICFFTBNFragment;

public class ProgramCIPFFTBN {

	public static void invoke(StandardRecords standardParameters, RecordCICFFTBN fftbn) {
		RecordCICFFTBNFragment.InputWrk input = fftbn.refInputWrk();
		Map<String, Object> row = HostRows.first(standardParameters, "CI_FT",
				"SELECT COALESCE(SUM(TOT_AMT), 0) AS TOT_AMT FROM CI_FT WHERE SA_ID = ? AND FREEZE_SW = 'Y'"
						+ " AND (TOT_AMT >= 0 AND ARS_DT <= ? OR TOT_AMT < 0 AND ARS_DT <= ?)",
				input.refSaId(), input.refDebitDt(), input.refCreditDt());
		fftbn.refOutputWrk().refTotAmt().setValue(row.get("TOT_AMT"));
	}
}
