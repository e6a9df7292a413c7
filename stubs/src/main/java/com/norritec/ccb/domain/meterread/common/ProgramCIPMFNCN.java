/*
 * Stand-in for the host framework: the host's negative consumption option of a register (MFNCN):
 * NEG-CONS-ALLOWED-SW is Y when the register REG-ID (CI_REG) is consumptive (CONSUM_SUB_FLG 02),
 * whose reading is the consumption itself and may be negative, else N (a subtractive register's
 * lower reading is a rollover).
 */
package com.norritec.ccb.domain.meterread.common;

import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.meterread.data.RecordCICMFNCN;

public class ProgramCIPMFNCN {

	public static void invoke(StandardRecords standardParameters, RecordCICMFNCN mfncn) {
		Map<String, Object> register = HostRows.first(standardParameters, "CI_REG", "SELECT CONSUM_SUB_FLG FROM CI_REG WHERE REG_ID = ?",
				mfncn.refInputWrk().refRegId());
		boolean consumptive = register != null && "02".equals(String.valueOf(register.get("CONSUM_SUB_FLG")).trim());
		mfncn.refOutputWrk().refNegConsAllowedSw().setValue(consumptive ? "Y" : "N");
	}
}
