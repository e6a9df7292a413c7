/*
 * Stand-in for the host framework: the host's register read quantity routine (MCRRN). The
 * difference of a subtractive register is END-READING less START-READING; a negative difference is
 * taken as the register rolling over its NBR-OF-DGTS-LFT whole digits (10^digits added), and that
 * difference exceeds the rollover threshold (DIFF-EXCEEDS-THRSH-SW) when it is more than
 * ROLLOVR-THRSH-FACT of the register's full scale (10^digits). A consumptive register's difference
 * is its END-READING. DIFF-AFTER-USE-PCT is the difference times REG-CONST, INSTALL-CONST (each
 * when not zero) and USE-PCT / 100.
 */
package com.norritec.ccb.domain.meterread.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.meterread.data.RecordCICMCRRN;
import com.norritec.ccb.domain.meterread.data.RecordCICMCRRNFragment;

public class ProgramCIPMCRRN {

	public static void invoke(StandardRecords standardParameters, RecordCICMCRRN mcrrn) {
		RecordCICMCRRNFragment.InputWrk input = mcrrn.refInputWrk();
		BigDecimal difference = input.refEndReading().getValue();
		boolean exceeds = false;
		if (!input.refConsumSubFlg().isConsumSubConsumptive()) {
			difference = difference.subtract(input.refStartReading().getValue());
			if (difference.signum() < 0) {
				BigDecimal fullScale = BigDecimal.TEN.pow(Math.max(0, input.refNbrOfDgtsLft().getIntValue()));
				difference = difference.add(fullScale);
				exceeds = difference.compareTo(fullScale.multiply(mcrrn.refInputOutputWrk().refRollovrThrshFact().getValue())) > 0;
			}
		}
		for (BigDecimal constant : new BigDecimal[] { input.refRegConst().getValue(), input.refInstallConst().getValue() }) {
			if (constant.signum() != 0) {
				difference = difference.multiply(constant);
			}
		}
		difference = difference.multiply(input.refUsePct().getValue()).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
		mcrrn.refOutputWrk().refDiffExceedsThrshSw().setValue(exceeds ? "Y" : "N");
		mcrrn.refOutputWrk().refDiffAfterUsePct().setValue(difference);
	}
}
