/*
 * Stand-in for the host framework: the host's deposit interest routine (DINTN): simple interest
 * on PRINCIPAL at INT-RATE percent a year for the days from START-DT to END-DT (a year of 365
 * days), rounded half up to cents, into INT-AMT.
 */
package com.norritec.ccb.domain.deposits.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.deposits.data.RecordCICDINTN;
import com.norritec.ccb.domain.deposits.data.RecordCICDINTNFragment;

public class ProgramCIPDINTN {

	public static void invoke(StandardRecords standardParameters, RecordCICDINTN dintn) {
		RecordCICDINTNFragment.InputWrk input = dintn.refInputWrk();
		long days = ChronoUnit.DAYS.between(LocalDate.parse(input.refStartDt().getTrimmedValue()),
				LocalDate.parse(input.refEndDt().getTrimmedValue()));
		BigDecimal interest = input.refPrincipal().getValue().multiply(input.refIntRate().getValue()).multiply(BigDecimal.valueOf(days))
				.divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
		dintn.refOutputWrk().refIntAmt().setValue(interest);
	}
}
