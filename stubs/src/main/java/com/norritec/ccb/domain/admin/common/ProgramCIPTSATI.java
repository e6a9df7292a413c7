/*
 * Stand-in for the host framework: the host's SA type inquiry (TSATI): the CI_SA_TYPE row of
 * CIS-DIVISION and SA-TYPE-CD into the output (BILLING-MIN-DAYS). A missing SA type is an error
 * (11/3) when it must exist, else the output stays blank.
 */
package com.norritec.ccb.domain.admin.common;

import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.admin.data.RecordCICTSATI;

public class ProgramCIPTSATI {

	public static void invoke(StandardRecords standardParameters, RecordCICTSATI tsati) {
		Map<String, Object> row = HostRows.first(standardParameters, "CI_SA_TYPE",
				"SELECT BILLING_MIN_DAYS FROM CI_SA_TYPE WHERE CIS_DIVISION = ? AND SA_TYPE_CD = ?",
				tsati.refInputWrk().refCisDivision(), tsati.refInputWrk().refSaTypeCd());
		if (row == null) {
			if (tsati.refInputWrk().refMustExistSw().isMustExistYes()) {
				throw HostRows.notFound(standardParameters, "CI_SA_TYPE",
						tsati.refInputWrk().refCisDivision().getTrimmedValue() + ", " + tsati.refInputWrk().refSaTypeCd().getTrimmedValue());
			}
			return;
		}
		HostRows.fill(tsati.refOutputWrk(), row);
	}
}
