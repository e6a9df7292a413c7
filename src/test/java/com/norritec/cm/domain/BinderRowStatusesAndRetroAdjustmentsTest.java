package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The statuses a binder's bill generation and completion leave on its rows and on the binder, and the amount of a retro adjustment, each
 * job run through the runner on its rows.
 */
class BinderRowStatusesAndRetroAdjustmentsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:binderRowStatusesAndRetroAdjustmentsTest");
		System.setProperty("host.system.datetime", "2026-12-15-09.00.00");
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Binder G1 of cycle G1: account 7110000001 has no agreement, so its bill has no segment (a ghost bill, GNER); the meter read of
	 * 7120000001 is not found (its row stays PEND, no bill); the read of 7130000001 has no date, so its generation fails (GNER).
	 */
	@Test
	void billGenerationMarksAGhostBillAndAFailedAccount() throws Exception {
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('G1')",
				"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, ACCOUNTING_DT, WIN_END_DT) values ('G1', DATE '2026-12-01', DATE '2026-12-05', DATE '2026-12-10')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD, BILL_CYC_CD) values ('7110000001', 'PVVNL', 'INR', 'G1'),"
						+ " ('7120000001', 'PVVNL', 'INR', 'G1'), ('7130000001', 'PVVNL', 'INR', 'G1')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('711000000030', '7110000006', TIMESTAMP '2026-12-04 10:00:00'),"
						+ " ('713000000030', '7130000006', null)",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BINDER_STATUS, ISSUE_DATE, WIN_START_DT, WIN_END_DT, BILL_CYC_CD) values"
						+ " ('G10000000001', 'BLSN', DATE '2026-12-04', DATE '2026-12-01', DATE '2026-12-10', 'G1')",
				"insert into CM_CHK_PRADT_RD (PRE_CHK_ID, PRE_CHK_RD_ID, BILL_STATUS, ACCT_ID, MR_ID) values"
						+ " ('G10000000001', 'G10000000011', 'PEND', '7110000001', '711000000030'),"
						+ " ('G10000000001', 'G10000000012', 'PEND', '7120000001', '712000000030'),"
						+ " ('G10000000001', 'G10000000013', 'PEND', '7130000001', '713000000030')");
		String out = run("com.norritec.cm.domain.billing.batch.CmBillGeneration", "processDate=2026-12-05", "binderLevel=N", "sdoLevel=N", "byPassForBinder=N",
				"sql=select R.PRE_CHK_RD_ID, R.BILL_STATUS, (select count(*) from CI_BILL B where B.ACCT_ID = R.ACCT_ID) BILLS from CM_CHK_PRADT_RD R"
						+ " where R.PRE_CHK_ID = 'G10000000001' order by 1");
		assertTrue(out.endsWith("PRE_CHK_RD_ID=G10000000011 | BILL_STATUS=GNER | BILLS=1\nPRE_CHK_RD_ID=G10000000012 | BILL_STATUS=PEND | BILLS=0\n"
				+ "PRE_CHK_RD_ID=G10000000013 | BILL_STATUS=GNER | BILLS=0\n(3 rows)\n"), out);
	}

	/**
	 * Binder C1: the bill of 7210000001 fails completion (its customer class's completion algorithm has no program), so its row is
	 * COME; the bill of 7220000001, after it, completes (COM). The binder is left in completion error (BLCE), not complete.
	 */
	@Test
	void billCompletionKeepsTheBinderInErrorAfterALaterBillCompletes() throws Exception {
		execute("insert into CI_CUST_CL (CUST_CL_CD) values ('C1BAD')",
				"insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('C1-NONE', 'com.norritec.cm.NoSuchAlgorithm_Impl')",
				"insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('C1-NONE', 'C1-NONE')",
				"insert into CI_CUST_CL_ALG (CUST_CL_CD, CUST_CL_SEVT_FLG, SEQ_NUM, ALG_CD) values ('C1BAD', 'BCMP', 10, 'C1-NONE')",
				"insert into CI_ACCT (ACCT_ID, CUST_CL_CD, CIS_DIVISION, CURRENCY_CD) values ('7210000001', 'C1BAD', 'PVVNL', 'INR'),"
						+ " ('7220000001', null, 'PVVNL', 'INR')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('721000000010', '7210000001', 'P'), ('722000000010', '7220000001', 'P')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BINDER_STATUS, ISSUE_DATE, WIN_START_DT, WIN_END_DT, BILL_CYC_CD) values"
						+ " ('C10000000001', 'BLPD', DATE '2026-12-12', DATE '2026-12-11', DATE '2026-12-20', 'C1')",
				"insert into CM_CHK_PRADT_RD (PRE_CHK_ID, PRE_CHK_RD_ID, BILL_STATUS, ACCT_ID, BILL_ID) values"
						+ " ('C10000000001', 'C10000000011', 'GN', '7210000001', '721000000010'),"
						+ " ('C10000000001', 'C10000000012', 'GN', '7220000001', '722000000010')");
		String out = run("com.norritec.cm.domain.billing.batch.CmBillCompletion", "processDate=2026-12-15", "binderLevel=N", "sdoLevel=N", "byPassForBinder=N",
				"sql=select R.PRE_CHK_RD_ID, R.BILL_STATUS, P.BINDER_STATUS from CM_CHK_PRADT_RD R, CM_CHK_PRADT P where P.PRE_CHK_ID = R.PRE_CHK_ID"
						+ " and P.PRE_CHK_ID = 'C10000000001' order by 1");
		assertTrue(out.endsWith("PRE_CHK_RD_ID=C10000000011 | BILL_STATUS=COME | BINDER_STATUS=BLCE\n"
				+ "PRE_CHK_RD_ID=C10000000012 | BILL_STATUS=COM | BINDER_STATUS=BLCE\n(2 rows)\n"), out);
	}

	/**
	 * Agreement 7310000002 has a row of an earlier run already adjusted (SUCS, 500.00, adjustment 731000000099) and a new one
	 * (PRSD, 120.00): the new adjustment is of 120.00 and only the new row takes it.
	 */
	@Test
	void retroAdjustmentSumsOnlyThePendingRows() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7310000001', 'PVVNL', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7310000002', '7310000001', 'PVVNL', '20',"
						+ " DATE '2026-10-28', 'INR')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('RETRO')",
				"insert into CM_RTRO_SPECT (BSEG_ID, ADJ_AMT, RTRO_STATUS_FLG, ACCT_ID, SA_ID, BILL_ID, ADJ_TYPE_CD, ADJ_ID) values"
						+ " ('731000000011', 500.00, 'SUCS', '7310000001', '7310000002', '731000000010', 'RETRO', '731000000099'),"
						+ " ('731000000021', 120.00, 'PRSD', '7310000001', '7310000002', '731000000020', 'RETRO', null)");
		String out = run("com.norritec.cm.domain.billing.batch.CmRetrospectiveEffectThree", "PosNegDefaultAdjust=X", "comment=retro",
				"sql=select R.BSEG_ID, R.RTRO_STATUS_FLG, A.ADJ_AMT, R.ADJ_ID = '731000000099' OLD_ADJ from CM_RTRO_SPECT R left join CI_ADJ A on A.ADJ_ID = R.ADJ_ID"
						+ " where R.SA_ID = '7310000002' order by 1");
		assertTrue(out.endsWith("BSEG_ID=731000000011 | RTRO_STATUS_FLG=SUCS | ADJ_AMT=null | OLD_ADJ=TRUE\n"
				+ "BSEG_ID=731000000021 | RTRO_STATUS_FLG=SUCS | ADJ_AMT=120.00 | OLD_ADJ=FALSE\n(2 rows)\n"), out);
	}
}
