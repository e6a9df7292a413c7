/*
 * Stand-in for the host framework: the host's rate schedule inquiry of a service agreement
 * (RRSAN): the SA's CIS-DIVISION and SA-TYPE-CD (CI_SA), the rate schedule in effect on the
 * consumption period's end date (else the accounting date; CI_SA_RS_HIST), its bill frequency
 * (CI_RS.FREQ_CD) and that frequency's MIN-DAYS-OFFSET and MAX-DAYS-OFFSET (CI_FREQ). An SA
 * without a rate schedule on that date is an error (11/3, CI_SA_RS_HIST, SA id).
 */
package com.norritec.ccb.domain.rate.common;

import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.rate.data.RecordCICRRSAN;
import com.norritec.ccb.domain.rate.data.RecordCICRRSANFragment;

public class ProgramCIPRRSAN {

	public static void invoke(StandardRecords standardParameters, RecordCICRRSAN rrsan) {
		RecordCICRRSANFragment.InputWrk input = rrsan.refInputWrk();
		StringField date = input.refConsumptionPeriod().refEndDt().isSpaces() ? input.refAccountingDt()
				: input.refConsumptionPeriod().refEndDt();
		Map<String, Object> row = HostRows.first(standardParameters, "CI_SA_RS_HIST",
				"SELECT SA.CIS_DIVISION, SA.SA_TYPE_CD, H.RS_CD, RS.FREQ_CD, F.MIN_DAYS_OFFSET, F.MAX_DAYS_OFFSET FROM CI_SA SA"
						+ " JOIN CI_SA_RS_HIST H ON H.SA_ID = SA.SA_ID"
						+ " AND H.EFFDT = (SELECT MAX(H2.EFFDT) FROM CI_SA_RS_HIST H2 WHERE H2.SA_ID = SA.SA_ID AND H2.EFFDT <= ?)"
						+ " LEFT JOIN CI_RS RS ON RS.RS_CD = H.RS_CD LEFT JOIN CI_FREQ F ON F.FREQ_CD = RS.FREQ_CD WHERE SA.SA_ID = ?",
				date, input.refSaId());
		if (row == null) {
			throw HostRows.notFound(standardParameters, "CI_SA_RS_HIST", input.refSaId());
		}
		HostRows.fill(rrsan.refOutputWrk(), row);
	}
}
