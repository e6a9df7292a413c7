/*
 * Three tests each seed a new connection case and the rows around it, then run one case algorithm
 * through BatchModeTest with p parameters and setCase. Each test checks the printed result and the
 * rows the algorithm leaves. They share one in-memory H2 database and the NC case type and
 * statuses from database(), with ids prefixed 61, 62 and 63.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * New connection case algorithms: the bill option an account already holding one is given, the reject reason of a premise whose
 * field activities are all cancelled, and the start date of the fixed-charge agreement, each run through the runner on its rows.
 */
class BillOptionsRejectReasonsAndFixedChargeStartDatesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:billOptionsRejectReasonsAndFixedChargeStartDatesTest");
		// Host date-time 2026-12-14 10:00; clear() removes it afterwards but leaves the database
		// URL set.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// The bill option case sits in WSS and the other two cases start in S. REJECT and DONE are
		// passed to the field activity algorithm as p1 and p2.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('NC', 'S'), ('NC', 'WSS'), ('NC', 'REJECT'), ('NC', 'DONE')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** The case went through WSS and the account holds the bill option HARDCOPY: it becomes WEBSITE, as a new one would be. */
	@Test
	void anExistingBillOptionTakesTheMappedValue() throws Exception {
		// The case is in WSS and its log holds that status at sequence 1; the account's existing
		// option is BILL_OPT HARDCOPY, effective 2026-01-01.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BILL_OPT', 'DFV'), ('COUNTER', 'ADV'), ('SNR_CTZN', 'DFV'), ('EMAIL', 'ADV')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('BOPTCHG')", "insert into CI_PER (PER_ID) values ('6100000002')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('6100000001', 'PVVNL', 'INR')",
				"insert into CI_ACCT_CHAR (CHAR_TYPE_CD, ACCT_ID, EFFDT, CHAR_VAL) values ('BILL_OPT', '6100000001', DATE '2026-01-01', 'HARDCOPY')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PER_ID) values ('6100000003', 'NC', 'WSS', '6100000001', '6100000002')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, CASE_TYPE_CD, CASE_STATUS_CD) values ('6100000003', 1, 'NC', 'WSS')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmBillOpt_Impl", "p0=50", "p1=BOPTCHG", "setCase=6100000003",
				"sql=select CHAR_VAL from CI_ACCT_CHAR where ACCT_ID = '6100000001' and CHAR_TYPE_CD = 'BILL_OPT'");
		// The query takes every BILL_OPT row of the account, so a single row shows that the option
		// became WEBSITE without a second characteristic row being added.
		assertTrue(out.endsWith("CHAR_VAL=WEBSITE\n(1 row)\n"), out);
	}

	/** Both service points of the premise have their installation cancelled: the case is rejected with one reject reason. */
	@Test
	void twoCancelledFieldActivitiesGiveOneRejectReason() throws Exception {
		// Both service points of premise 6200000001 have an NCINST field activity in status X,
		// created 2026-12-10.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('REJRSN', 'ADV')", "insert into CI_FA_TYPE (FA_TYPE_CD) values ('NCINST')",
				"insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('6200000001', 'PVVNL')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG) values ('6200000011', '6200000001', 'R'), ('6200000012', '6200000001', 'R')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID, FA_STATUS_FLG, CRE_DTTM) values ('6200000021', 'NCINST', '6200000011', 'X',"
						+ " TIMESTAMP '2026-12-10 09:00:00'), ('6200000022', 'NCINST', '6200000012', 'X', TIMESTAMP '2026-12-10 09:00:00')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, PREM_ID) values ('6200000003', 'NC', 'S', '6200000001')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmMonitorFieldActivityStatus_Impl", "p0=REJRSN", "p1=REJECT", "p2=DONE",
				"p3=NCINST", "setCase=6200000003", "sql=select CHAR_TYPE_CD, SEQ_NUM from CI_CASE_CHAR where CASE_ID = '6200000003'");
		// The output reports that the case transitions automatically. Only one REJRSN row at
		// sequence 1 follows, even though two activities were cancelled.
		assertTrue(out.contains("getShouldAutoTransition=true\n"), out);
		assertTrue(out.endsWith("CHAR_TYPE_CD=REJRSN | SEQ_NUM=1\n(1 row)\n"), out);
	}

	/** The start read of the master agreement is of 12-10: the fixed-charge agreement of the account starts on 12-10 too. */
	@Test
	void theFixedChargeAgreementStartsOnTheStartReadDate() throws Exception {
		// LMV1 is marked as a master type through MASTERSA and FC as a fixed-charge type through
		// FCSA. Both agreements start on 12-01, while the master's service point link names read
		// 630000000061 of 2026-12-10 10:00 as its start read.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV'), ('FCSA', 'DFV'), ('FSASA', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LMV1', 'E'), ('PVVNL', 'FC', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'LMV1', 'MASTERSA', 1, 'Y'),"
						+ " ('PVVNL', 'FC', 'FCSA', 1, 'Y')",
				"insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('6300000002', 'PVVNL')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG) values ('6300000003', '6300000002', 'R')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('6300000001', 'PVVNL', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('6300000011', '6300000001', 'PVVNL', 'LMV1',"
						+ " '20', DATE '2026-12-01'), ('6300000012', '6300000001', 'PVVNL', 'FC', '20', DATE '2026-12-01')",
				"insert into CI_MR (MR_ID, READ_DTTM) values ('630000000061', TIMESTAMP '2026-12-10 10:00:00')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM, START_MR_ID, USE_PCT, USAGE_FLG) values ('6300000051', '6300000011', '6300000003',"
						+ " TIMESTAMP '2026-12-01 00:00:00', '630000000061', 100, '+')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ('6300000031', 'NC', 'S', '6300000001', '6300000002')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CMNCSyncDate_Impl", "p0=FSASA", "p1=FCSA", "p2=MASTERSA", "setCase=6300000031",
				"sql=select SA_ID, START_DT from CI_SA where SA_ID like '630%' order by 1");
		// Both agreements move from 12-01 to 12-10, and the start date carries no time of day
		// although the read was taken at 10:00.
		assertTrue(out.endsWith("SA_ID=6300000011 | START_DT=2026-12-10 00:00:00\nSA_ID=6300000012 | START_DT=2026-12-10 00:00:00\n(2 rows)\n"), out);
	}
}
