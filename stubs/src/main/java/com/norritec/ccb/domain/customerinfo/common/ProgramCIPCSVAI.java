/*
 * Stand-in for the host framework: the host's service agreement inquiry (CSVAI): the CI_SA row of
 * SA-ID into the output (ALLOW-EST-SW, CIS-DIVISION, SA-TYPE-CD, ACCT-ID). A missing SA is an
 * error (11/3) when it must exist, else the output stays blank.
 */
package com.norritec.ccb.domain.customerinfo.common;

import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCSVAI;

public class ProgramCIPCSVAI {

	public static void invoke(StandardRecords standardParameters, RecordCICCSVAI csvai) {
		Map<String, Object> row = HostRows.first(standardParameters, "CI_SA",
				"SELECT ALLOW_EST_SW, CIS_DIVISION, SA_TYPE_CD, ACCT_ID FROM CI_SA WHERE SA_ID = ?", csvai.refInputWrk().refSaId());
		if (row == null) {
			if (csvai.refInputWrk().refMustExistSw().isMustExistYes()) {
				throw HostRows.notFound(standardParameters, "CI_SA", csvai.refInputWrk().refSaId());
			}
			return;
		}
		HostRows.fill(csvai.refOutputWrk(), row);
	}
}
