/*
 * Tests four custom pieces through the BatchModeTest runner. execute seeds rows with SQL. run
 * loads the named class, applies the key=value arguments (pN parameters, setters and an optional
 * sql query) and returns text. The tests expect that text to begin with 0 and end with the query's
 * rows, or to begin with 1 and carry an error line. Every test writes into the one in-memory H2
 * database named in database(), and each uses its own id range (81..., 83..., 831...) to keep its
 * rows apart. The last test calls the batch task directly instead of through run.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.cm.domain.util.CMSBMSolBatchTask;

/**
 * Reconnection severance processes of an account with two electric agreements and of a refused template, TDCO cases for a list of accounts, the
 * inverse of a zero quantity, and the SBM run number of a batch code.
 */
class SeveranceCasesInverseRatesAndSbmRunNumbersTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:severanceCasesInverseRatesAndSbmRunNumbersTest");
		// The util connection points at the same in-memory database as the host one, so code using
		// either sees the same seeded rows.
		System.setProperty("util.db.url", "jdbc:h2:mem:severanceCasesInverseRatesAndSbmRunNumbersTest");
		// Shared reference data: SA type LT is electric (service type E) and WTR is water (W),
		// both in division D1. The tests tell electric agreements from the others by these two
		// types.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('W')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('D1', 'LT', 'E'), ('D1', 'WTR', 'W')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("util.db.url");
	}

	/** Two active electric agreements: each gets its process with its event, and the case holds both at sequences 0 and 1. */
	@Test
	void eachSeveranceProcessIsRecordedOnTheCase() throws Exception {
		// One account holds two active (status 20) LT agreements and a case of type RC in status
		// SEV. The event type, template and characteristic type inserted here are the ones passed
		// as p0 to p2 below.
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_SEV_EVT_TYPE (SEV_EVT_TYPE_CD) values ('RECON')",
				"insert into CI_SEV_TMPL (SEV_TMPL_CD, AUTO_CANCEL_SW) values ('RECONNECT-PY', 'N')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SEVPRC', 'FKV')", "insert into CI_ACCT (ACCT_ID) values ('8100000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('8100000011', '8100000001', 'D1', 'LT', '20'),"
						+ " ('8100000012', '8100000001', 'D1', 'LT', '20')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('RC')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('RC', 'SEV')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('8100000041', 'RC', 'SEV', '8100000001')");
		// p0 to p2 name the event type, the template and the characteristic type, and setCase
		// names the case the processes link to. The query follows each case characteristic's
		// CHAR_VAL_FK1 to its severance process and counts that process's events.
		String out = run("com.norritec.cm.domain.reConnection.CmCreateReConnSeveranceProcess_Impl", "p0=RECON", "p1=RECONNECT-PY", "p2=SEVPRC",
				"setCase=8100000041", "sql=select c.SEQ_NUM, p.SA_ID, (select count(*) from CI_SEV_EVT e where e.SEV_PROC_ID = p.SEV_PROC_ID) EVENTS"
						+ " from CI_CASE_CHAR c join CI_SEV_PROC p on p.SEV_PROC_ID = c.CHAR_VAL_FK1 where c.CASE_ID = '8100000041' order by 1");
		// Status 0, then one row per agreement ordered by sequence, each process with exactly one
		// event.
		assertTrue(out.startsWith("0\n") && out.endsWith("SEQ_NUM=0 | SA_ID=8100000011 | EVENTS=1\nSEQ_NUM=1 | SA_ID=8100000012 | EVENTS=1\n(2 rows)\n"), out);
	}

	/** A process that its change handler refuses (a template neither auto-cancel nor exempt, no comment) stops the job. */
	@Test
	void aRefusedSeveranceProcessStopsTheJob() throws Exception {
		// Nothing here seeds the RECON event type or the SEVPRC characteristic type passed below;
		// those codes are inserted by eachSeveranceProcessIsRecordedOnTheCase.
		execute("insert into CI_SEV_TMPL (SEV_TMPL_CD, AUTO_CANCEL_SW) values ('RECONNECT-FD', 'N')", "insert into CI_ACCT (ACCT_ID) values ('8100000002')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('8100000021', '8100000002', 'D1', 'LT', '20')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('RF')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('RF', 'SEV')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('8100000042', 'RF', 'SEV', '8100000002')");
		String out = run("com.norritec.cm.domain.reConnection.CmCreateReConnSeveranceProcess_Impl", "p0=RECON", "p1=RECONNECT-FD", "p2=SEVPRC",
				"setCase=8100000042");
		// No sql argument is given, so the output ends at the error line naming the message.
		assertTrue(out.startsWith("1\n") && out.endsWith("error: Message 90000-90999\n"), out);
	}

	/** The first account has no electric agreement and the last no main customer: the others still get cases, the last without a person. */
	@Test
	void tdcoCasesGoOnPastAnAccountWithoutAnElectricAgreement() throws Exception {
		// Account 8300000001 has only a WTR agreement. 8300000002 has an LT agreement and main
		// customer 8300000092. 8300000003 has an LT agreement whose only linked person,
		// 8300000091, is not a main customer (MAIN_CUST_SW 'N').
		execute("insert into CI_SEV_TMPL (SEV_TMPL_CD, AUTO_CANCEL_SW) values ('EMERGENCY SR', 'N')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SEVPRCID', 'ADV'), ('SEVSAID', 'ADV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('TDCO')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('TDCO', 'NEW', 10, 'INIT')",
				"insert into CI_PER (PER_ID) values ('8300000091'), ('8300000092')",
				"insert into CI_ACCT (ACCT_ID) values ('8300000001'), ('8300000002'), ('8300000003')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('8300000092', '8300000002', 'Y'), ('8300000091', '8300000003', 'N')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('8300000011', '8300000001', 'D1', 'WTR', '20'),"
						+ " ('8300000012', '8300000002', 'D1', 'LT', '20'), ('8300000013', '8300000003', 'D1', 'LT', '20')");
		// FINAL_ACCOUNT_IDS is a comma-separated list. Its middle entry carries a #x suffix, yet
		// the expected rows still show a case for account 8300000002.
		String out = run("com.norritec.cm.domain.reConnection.CmTDCOCaseCreationBusinessService", "action=read",
				"FINAL_ACCOUNT_IDS=8300000001,8300000002#x,8300000003", "CASE_TYPE_CD=TDCO", "sql=select ACCT_ID, PER_ID, (select count(*) from CI_CASE_CHAR c"
						+ " where c.CASE_ID = k.CASE_ID) CHARS from CI_CASE k where CASE_TYPE_CD = 'TDCO' order by 1");
		// Only the tail is checked: no case for the water-only account, and two characteristics on
		// each of the other two cases.
		assertTrue(out.endsWith("ACCT_ID=8300000002 | PER_ID=8300000092 | CHARS=2\nACCT_ID=8300000003 | PER_ID=null | CHARS=2\n(2 rows)\n"), out);
	}

	/** A matched billable quantity of zero: the calculation line is zero; 300 kWh over 30 of 30 days at 62 gives 0.206667. */
	@Test
	void inverseOfAZeroQuantityIsZero() throws Exception {
		// Rate component LMV1 (sequence 10) uses SQI KWHINV. Both segments span 2026-11-01 to
		// 2026-11-30 with 30 billing days, and only their KWHINV quantity differs: 0 on segment
		// ...21 and 300 on ...22.
		execute("insert into CI_RC (RS_CD, EFFDT, RC_SEQ, SQI_CD) values ('LMV1', DATE '2026-01-01', 10, 'KWHINV')",
				"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, START_DT, END_DT, RS_CD) values ('831000000021', 1, DATE '2026-11-01', DATE '2026-11-30', 'LMV1'),"
						+ " ('831000000022', 1, DATE '2026-11-01', DATE '2026-11-30', 'LMV1')",
				"insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ, INIT_SQ) values (' ', ' ', 'BILLDAYS', '831000000021', 30, 30),"
						+ " ('KWH', ' ', 'KWHINV', '831000000021', 0, 0), (' ', ' ', 'BILLDAYS', '831000000022', 30, 30), ('KWH', ' ', 'KWHINV', '831000000022', 300, 300)");
		// Expected amount per segment in loop order. For ...22 the rate is divided by the quantity
		// and scaled by 30 of 30 days: 62 / 300 = 0.206667. Where the quantity is 0, the amount is
		// 0.
		String[] amounts = { "0.000000", "0.206667" };
		for (int i = 0; i < 2; i++) {
			// i = 0 gives 831000000021 and i = 1 gives 831000000022, the segment ids seeded above.
			String bseg = "83100000002" + (i + 1);
			// Each run loads the segment's service quantities and calc header by id, sets the rate
			// value 62, and points the bill line at the LMV1 rate component by its three key
			// fields.
			String out = run("com.norritec.cm.domain.rate.CmSqInverse_Impl", "setBillSegmentServiceQuantityData=BSEG_ID=" + bseg,
					"setBillSegmentCalcHeaderAndLineData=BSEG_ID=" + bseg, "setRateComponentRateValue=62",
					"setApplyRateBillLineData=rateComponent=RS_CD=LMV1;EFFDT=2026-01-01;RC_SEQ=10");
			// The trailing comma after the amount pins the match to six decimals, so a longer
			// number such as 0.2066670 would not pass.
			assertTrue(out.startsWith("0\n") && out.contains("CalculatedAmount=" + amounts[i] + ","), out);
		}
	}

	/** The latest run number of the batch code since yesterday is read, not always 0. */
	@Test
	void sbmRunNumberOfTheBatchCodeIsRead() throws Exception {
		// Two runs of batch code SBMS7, both with today's business date, numbered 3 and 5.
		execute("insert into CI_BATCH_RUN (BATCH_CD, BATCH_NBR, BATCH_BUS_DT) values ('SBMS7', 3, sysdate), ('SBMS7', 5, sysdate)");
		// The task is built directly with fixed constructor arguments instead of through run. The
		// expected 5 is the larger of the two seeded batch numbers, not the row count of 2.
		assertEquals(5, new CMSBMSolBatchTask(10000, "HSYS", "", "ENG", 0, 1, 1, "", 200, 15, "N", "N", "N", "N", "PD", 10, "DEFAULT")
				.getCountofCIBatchRunTable("SBMS7"));
	}
}
