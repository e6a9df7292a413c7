/*
 * Runs four domain programs against an in-memory H2 database and checks the rows they leave
 * behind. All four tests share the database seeded in the class setup, so each test inserts rows
 * under its own ID prefix (741, 742, 743 or 744), and its result query filters on that prefix with
 * LIKE. Each test inserts its rows with execute, then passes run the program's class name, its p
 * parameters, the case or bill to work on and a final sql= query, and checks the tail of the
 * output, which lists that query's rows and its row count.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A refund's adjustment type by each agreement's own balance, the rate schedule of each agreement of the new account, the old and
 * new agreements of a category change, and the PV division's government account.
 */
class AdjustmentTypesRatesAndSubsidyAccountsSlipsTest {

	/**
	 * Column list for agreement inserts, to which callers append value tuples; SA_REL_ID is NULL
	 * on masters and names a CI_SA_REL row on sub agreements.
	 */
	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, SA_REL_ID) values ";
	private static final String FT = "insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values ";
	/**
	 * Sums frozen CUR_AMT per agreement; callers append the quoted LIKE pattern and the grouping,
	 * as in '743%' group by SA_ID order by 1. Only frozen rows count, so the expected balances
	 * depend on the program's own transactions being frozen too.
	 */
	private static final String BALANCES = "sql=select SA_ID, sum(CUR_AMT) BAL from CI_FT where FREEZE_SW = 'Y' and SA_ID like ";

	/**
	 * Reference rows shared by every test: both divisions, the agreement types used, the
	 * characteristic types named in parameters and case characteristics, and one case type and
	 * status.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Naming the in-memory database keeps this class's rows apart from other classes'
		// databases.
		System.setProperty("host.db.url", "jdbc:h2:mem:adjustmentTypesRatesAndSubsidyAccountsSlipsTest");
		// Fixes the current time the expected values are worked against; for example, the new
		// account's agreements in the rate test start on this day, 12-14.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH'), ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('M')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LMV1', 'E'), ('NORTH', 'ED', 'E'), ('NORTH', 'MSEC', 'E'),"
						+ " ('NORTH', 'ACD', 'E'), ('NORTH', 'MT', 'E'), ('PVVNL', 'LMV1', 'E'), ('PVVNL', 'PV-SUB', 'M')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('NEWACCT', 'FKV'), ('MASTERSA', 'PRED'), ('OLDSA', 'FKV'), ('NEWSA', 'FKV'),"
						+ " ('CATCHNGT', 'DFV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'S')");
	}

	@AfterAll
	static void clear() {
		// Clears the fixed time so it does not carry into later classes; the database URL is left,
		// since each class sets its own.
		System.clearProperty("host.system.datetime");
	}

	/** MSEC paid (current 0, payoff -200) before an unpaid ACD of 500: the ACD agreement takes its before-payment type. */
	@Test
	void refundTakesEachAgreementsOwnAdjustmentTypeList() throws Exception {
		// The MSEC agreement has a current amount of 0 and a payoff of -200; the ACD agreement has
		// 500 for both.
		execute("insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('REFBEF1'), ('REFBEF2'), ('REFAFT1'), ('REFAFT2')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7410000001', 'NORTH')",
				SA + "('7410000011', '7410000001', 'NORTH', 'MSEC', '20', DATE '2026-01-01', NULL), ('7410000012', '7410000001', 'NORTH', 'ACD', '20',"
						+ " DATE '2026-01-01', NULL)",
				FT + "('741000000021', '7410000011', 'X', 'PS', 0, -200, 'Y', 'INR'), ('741000000022', '7410000012', 'X', 'AD', 500, 500, 'Y', 'INR')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7410000031', 'CT', 'S', '7410000001')");
		// p3 lists the agreement types in order, and an agreement's position there picks the same
		// position in p1 (paid) or p2 (unpaid): MSEC is first and paid, giving REFAFT1; ACD is
		// second and unpaid, giving REFBEF2.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmCreateAdjForRefundOfACDMSec_Impl", "p1=REFAFT1,REFAFT2", "p2=REFBEF1,REFBEF2",
				"p3=MSEC,ACD", "setCase=7410000031", "sql=select SA_ID, ADJ_TYPE_CD, ADJ_AMT from CI_ADJ where SA_ID like '741%' order by 1");
		// Each adjustment reverses its agreement's balance: the payoff of -200 gives 200.00, and
		// the current 500 gives -500.00.
		assertTrue(out.endsWith("SA_ID=7410000011 | ADJ_TYPE_CD=REFAFT1 | ADJ_AMT=200.00\nSA_ID=7410000012 | ADJ_TYPE_CD=REFBEF2 | ADJ_AMT=-500.00\n(2 rows)\n"),
				out);
	}

	/** The read of 12-10 moves the rate schedule row of the new account's sub agreement too, not only the master's. */
	@Test
	void readDateMovesEachAgreementsRateSchedule() throws Exception {
		// The old agreement and the new LMV1 agreement share service point 7420000003. The
		// completed read field activity on that point leads through its step to the read of 12-10,
		// and both new agreements have rate rows from 12-14.
		execute("insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('NORTH', 'LMV1', 'MASTERSA', 1, 'Y')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7420000001', 'NORTH'), ('7420000101', 'NORTH')",
				"insert into CI_SP (SP_ID) values ('7420000003')", "insert into CI_SA_REL (SA_REL_ID, SA_ID) values ('7420000041', '7420000011')",
				SA + "('7420000011', '7420000001', 'NORTH', 'LMV1', '20', DATE '2020-01-01', NULL), ('7420000111', '7420000101', 'NORTH', 'LMV1', '10',"
						+ " DATE '2026-12-14', NULL), ('7420000112', '7420000101', 'NORTH', 'ED', '10', DATE '2026-12-14', NULL)",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG) values ('7420000051', '7420000011', '7420000003', 100, '+'),"
						+ " ('7420000151', '7420000111', '7420000003', 100, '+')",
				"insert into CI_SA_RS_HIST (SA_ID, EFFDT, RS_CD) values ('7420000111', DATE '2026-12-14', 'LMV1'), ('7420000112', DATE '2026-12-14', 'ED')",
				"insert into CI_FA_TYPE (FA_TYPE_CD) values ('MREAD')",
				"insert into CI_MR (MR_ID, READ_DTTM) values ('742000000061', TIMESTAMP '2026-12-10 10:00:00')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID, FA_STATUS_FLG, SCHED_DTTM) values ('7420000071', 'MREAD', '7420000003', 'C', TIMESTAMP '2026-12-10 09:00:00')",
				"insert into CI_FA_STEP (FA_ID, STEP_SEQ_NBR, MR_ID) values ('7420000071', 1, '742000000061')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7420000031', 'CT', 'S', '7420000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('7420000031', 'NEWACCT', 1, '7420000101')");
		// p0 is the case characteristic that points to the new account; p1 is the agreement type
		// characteristic that LMV1 carries.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange.CmMeterReadUpdation_Impl", "p0=NEWACCT", "p1=MASTERSA",
				"setCase=7420000031", "sql=select SA_ID, EFFDT from CI_SA_RS_HIST where SA_ID like '742%' order by 1");
		// Both rate rows, including the sub agreement's ED row, must move back from 12-14 to the
		// read day, with the time dropped.
		assertTrue(out.endsWith("SA_ID=7420000111 | EFFDT=2026-12-10 00:00:00\nSA_ID=7420000112 | EFFDT=2026-12-10 00:00:00\n(2 rows)\n"), out);
	}

	/** OLDSA names SOLD (1200.50, sub ED 80 and MT 20), NEWSA SNEW (30, sub ED 5): SOLD's and its ED's balances move to SNEW and its ED. */
	@Test
	void categoryChangeMovesBalancesFromTheOldAgreements() throws Exception {
		// CI_SA_REL 7430000041 groups ED and MT under the old LMV1, and 7430000042 groups the ED
		// under the new LMV1. OLDSA and NEWSA point at the two masters through CHAR_VAL_FK1.
		execute("insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('XFER')", "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7430000001', 'NORTH')",
				"insert into CI_SA_REL (SA_REL_ID, SA_ID) values ('7430000041', '7430000011'), ('7430000042', '7430000021')",
				SA + "('7430000011', '7430000001', 'NORTH', 'LMV1', '20', DATE '2026-01-01', NULL), ('7430000012', '7430000001', 'NORTH', 'ED', '20',"
						+ " DATE '2026-01-01', '7430000041'), ('7430000013', '7430000001', 'NORTH', 'MT', '20', DATE '2026-01-01', '7430000041'),"
						+ " ('7430000021', '7430000001', 'NORTH', 'LMV1', '20', DATE '2026-12-01', NULL), ('7430000022', '7430000001', 'NORTH', 'ED', '20',"
						+ " DATE '2026-12-01', '7430000042')",
				FT + "('743000000051', '7430000011', 'X', 'AD', 1200.50, 1200.50, 'Y', 'INR'), ('743000000052', '7430000012', 'X', 'AD', 80, 80, 'Y', 'INR'),"
						+ " ('743000000053', '7430000013', 'X', 'AD', 20, 20, 'Y', 'INR'), ('743000000054', '7430000021', 'X', 'AD', 30, 30, 'Y', 'INR'),"
						+ " ('743000000055', '7430000022', 'X', 'AD', 5, 5, 'Y', 'INR')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7430000031', 'CT', 'S', '7430000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, CHAR_VAL_FK1) values ('7430000031', 'OLDSA', 1, NULL, '7430000011'),"
						+ " ('7430000031', 'NEWSA', 1, NULL, '7430000021'), ('7430000031', 'CATCHNGT', 1, 'POSCHANGE', NULL)");
		String out = run("com.norritec.cm.domain.admin.caseType.CmCreateUtilityTranferAdjAmtForCatChange_Impl", "p0=XFER", "p1=OLDSA", "p2=NEWSA",
				"setCase=7430000031", BALANCES + "'743%' group by SA_ID order by 1");
		// 1200.50 + 30 = 1230.50 on the new master and 80 + 5 = 85 on the new ED, with both old
		// balances emptied. The old MT keeps its 20 because the new master has no MT to receive
		// it.
		assertTrue(out.endsWith("SA_ID=7430000011 | BAL=0.00\nSA_ID=7430000012 | BAL=0\nSA_ID=7430000013 | BAL=20\nSA_ID=7430000021 | BAL=1230.50\n"
				+ "SA_ID=7430000022 | BAL=85\n(5 rows)\n"), out);
	}

	/** A PV bill's subsidy line of 300 moves to the agreement of the PV government account (parameter 3). */
	@Test
	void pvSubsidyMovesToThePvGovernmentAccount() throws Exception {
		// The calculated line of 300 comes from RS1's charge at sequence 6000 on the pending bill;
		// 7440000101 is the second account, which holds the PV-SUB agreement.
		execute("insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('SUBXFER')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7440000001', 'PVVNL'), ('7440000101', 'PVVNL')",
				SA + "('7440000011', '7440000001', 'PVVNL', 'LMV1', '20', DATE '2026-01-01', NULL), ('7440000111', '7440000101', 'PVVNL', 'PV-SUB', '20',"
						+ " DATE '2026-01-01', NULL)",
				"insert into CI_RS (RS_CD) values ('RS1')", "insert into CI_RV (RS_CD, EFFDT) values ('RS1', DATE '2026-01-01')",
				"insert into CI_RC (RS_CD, EFFDT, RC_SEQ) values ('RS1', DATE '2026-01-01', 6000)",
				"insert into CI_SA_RS_HIST (SA_ID, EFFDT, RS_CD) values ('7440000011', DATE '2026-01-01', 'RS1')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('744000000021', '7440000001', 'P')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID) values ('744000000031', '744000000021', '7440000011')",
				"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, RS_CD) values ('744000000031', 1, 'RS1')",
				"insert into CI_BSEG_CALC_LN (BSEG_ID, HEADER_SEQ, SEQNO, RC_SEQ, CALC_AMT) values ('744000000031', 1, 1, 6000, 300)");
		// p3 is the government account, p7 the agreement type looked up on it, and p8 this bill's
		// schedule RS1; the DV, MV and PU parameters have no matching rows here.
		String out = run("com.norritec.cm.domain.rate.CmPloomXr_Impl", "p0=GOVDV", "p1=GOVMV", "p2=GOVPU", "p3=7440000101", "p4=DV-SUB", "p5=MV-SUB",
				"p6=PU-SUB", "p7=PV-SUB", "p8=RS1", "p9=RS2", "p10=RS3", "p11=SUBXFER", "setBillData=744000000021", BALANCES + "'744%' group by SA_ID order by 1");
		// The 300 leaves the billed agreement as -300 and arrives as 300 on PV-SUB, so the two
		// balances net to zero.
		assertTrue(out.endsWith("SA_ID=7440000011 | BAL=-300\nSA_ID=7440000111 | BAL=300\n(2 rows)\n"), out);
	}
}
