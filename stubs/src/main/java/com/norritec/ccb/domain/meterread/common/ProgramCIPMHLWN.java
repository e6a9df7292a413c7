/*
 * Stand-in for the host framework: the host's register read estimate (MHLWN). When an estimate is
 * asked for (EST-TYPE estimate and high/low), EST-REG-READING is the register's latest reading
 * before READ-DTTM (CI_REG_READ of REG-ID, read types other than a system estimate) plus the
 * average daily consumption between the two latest such readings times the days since the latest;
 * with one reading only, that reading; with none, zero. The stand-in keeps no high/low factors, so
 * HI-LIMIT and LO-LIMIT stay zero (no high/low check).
 */
package com.norritec.ccb.domain.meterread.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.program.sql.ProgramStatement;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.meterread.data.RecordCICMHLWN;
import com.norritec.ccb.domain.meterread.data.RecordCICMHLWNFragment;

public class ProgramCIPMHLWN {

	private static final BigDecimal MILLIS_A_DAY = BigDecimal.valueOf(24L * 60 * 60 * 1000);

	public static void invoke(StandardRecords standardParameters, RecordCICMHLWN mhlwn) {
		RecordCICMHLWNFragment.InputWrk input = mhlwn.refInputWrk();
		RecordCICMHLWNFragment.OutputWrk output = mhlwn.refOutputWrk();
		output.refHiLimit().setValue(0);
		output.refLoLimit().setValue(0);
		if (!input.refEstType().isEstAndHiLow()) {
			return;
		}
		List<Map<String, Object>> reads = HostRows.list(standardParameters, "CI_REG_READ",
				"SELECT R.REG_READING, M.READ_DTTM FROM CI_REG_READ R JOIN CI_MR M ON M.MR_ID = R.MR_ID WHERE R.REG_ID = ?"
						+ " AND M.READ_DTTM < ? AND R.READ_TYPE_FLG <> ? ORDER BY M.READ_DTTM DESC",
				input.refRegId(), input.refReadDttm(), "30");
		BigDecimal estimate = BigDecimal.ZERO;
		if (!reads.isEmpty()) {
			BigDecimal latest = (BigDecimal) reads.get(0).get("REG_READING");
			estimate = latest;
			if (reads.size() > 1) {
				BigDecimal previous = (BigDecimal) reads.get(1).get("REG_READING");
				BigDecimal days = days((Timestamp) reads.get(1).get("READ_DTTM"), (Timestamp) reads.get(0).get("READ_DTTM"));
				if (days.signum() > 0) {
					Timestamp at = (Timestamp) ProgramStatement.jdbcValue(input.refReadDttm());
					estimate = latest.add(latest.subtract(previous).multiply(days((Timestamp) reads.get(0).get("READ_DTTM"), at))
							.divide(days, 6, RoundingMode.HALF_UP));
				}
			}
		}
		output.refEstRegReading().setValue(estimate.setScale(0, RoundingMode.HALF_UP));
	}

	private static BigDecimal days(Timestamp from, Timestamp to) {
		return BigDecimal.valueOf(to.getTime() - from.getTime()).divide(MILLIS_A_DAY, 6, RoundingMode.HALF_UP);
	}
}
