/*
 * Stand-in for the host framework: the host's check of a reading against the previous one (MDBRN):
 * when END-READING is below START-READING and negative consumption is not possible
 * (NEG-CONS-POSSIBLE-SW not Y), the register rolled over its NBR-OF-DGTS-LFT whole digits, and
 * DIFF-EXCEEDS-THRSH-SW is Y when that rolled-over difference is more than the installation's
 * rollover threshold factor (CI_INSTALLATION.ROLLOVR_THRSH_FACT) of the full scale (10^digits);
 * otherwise N.
 */
package com.norritec.ccb.domain.meterread.common;

import java.math.BigDecimal;
import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.meterread.data.RecordCICMDBRN;
import com.norritec.ccb.domain.meterread.data.RecordCICMDBRNFragment;

public class ProgramCIPMDBRN {

	public static void invoke(StandardRecords standardParameters, RecordCICMDBRN mdbrn) {
		RecordCICMDBRNFragment.InputWrk input = mdbrn.refInputWrk();
		BigDecimal difference = input.refEndReading().getValue().subtract(input.refStartReading().getValue());
		boolean exceeds = false;
		if (difference.signum() < 0 && !input.refNegConsPossibleSw().isSwYes()) {
			BigDecimal fullScale = BigDecimal.TEN.pow(Math.max(0, input.refNbrOfDgtsLft().getIntValue()));
			Map<String, Object> installation = HostRows.first(standardParameters, "CI_INSTALLATION",
					"SELECT ROLLOVR_THRSH_FACT FROM CI_INSTALLATION");
			BigDecimal factor = installation == null || installation.get("ROLLOVR_THRSH_FACT") == null ? BigDecimal.ZERO
					: (BigDecimal) installation.get("ROLLOVR_THRSH_FACT");
			exceeds = difference.add(fullScale).compareTo(fullScale.multiply(factor)) > 0;
		}
		mdbrn.refOutputWrk().refDiffExceedsThrshSw().setValue(exceeds ? "Y" : "N");
	}
}
