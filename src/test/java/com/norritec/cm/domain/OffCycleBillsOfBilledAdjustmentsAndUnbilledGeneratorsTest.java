/*
 * Checks two load change off-cycle bill algorithms and the payment monitor, each run through the
 * batch runner with setCase against one in-memory H2 database. The shared setup holds the
 * characteristic, adjustment, agreement and case types and a CDBCHK workflow option.
 * billedAdjustments then builds, under a three-digit prefix, an account whose process fees are
 * already billed, so the two bill tests use 771 and 772 and never share rows. The bill tests
 * expect the run to end in an error rather than bill again; the monitor test expects no automatic
 * transition.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The off-cycle bills of the load change case leave already billed adjustments alone, and its payment monitor waits for the generator's bill, through the runner. */
class OffCycleBillsOfBilledAdjustmentsAndUnbilledGeneratorsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:offCycleBillsOfBilledAdjustmentsAndUnbilledGeneratorsTest");
		// Fixes today as 14 December 2026, after both fees' creation dates.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		rows("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'); insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('OFFCYBG', 'ADV'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('NEWACCT', 'FKV');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('REJRSN', 'ADV');"
				+ "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('PROCFEE'); insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('WAMEST');"
				+ "insert into CI_WFM (WFM_NAME) values ('CDBCHK'); insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CDBCHK', 'CHEK', 1, 'N');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'ESTB', 'M'), ('PVVNL', 'ACD', 'M');"
				+ "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('LOAD_CHNG');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('LOAD_CHNG', 'AUGMENT', 'INTR'), ('LOAD_CHNG', 'PAID', 'INTR'), ('LOAD_CHNG', 'REJ', 'INTR')");
	}

	/**
	 * Clears the fixed clock so other test classes in the same JVM do not inherit it.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Splits the script on every semicolon, so no value inserted through it may contain one.
	 */
	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** An account whose two frozen process fees (300 newest, 200) are both billed already, by generators of their own. */
	private static void billedAdjustments(String n) throws Exception {
		// With prefix 771 the account is 7710000001 and the case 7710000008, the id passed to
		// setCase. Each fee has a frozen transaction whose SIBLING_ID is the adjustment and whose
		// BILL_ID is set, and a C1_OFFCYC_BGEN_ADJ row tying it to its own generator (…021 and
		// …022).
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('" + n + "0000001', 'PVVNL', 'INR');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('" + n + "0000002', '" + n + "0000001', 'PVVNL', 'ESTB', '20',"
				+ " DATE '2026-12-01', 'INR'), ('" + n + "0000003', '" + n + "0000001', 'PVVNL', 'ACD', '20', DATE '2026-12-01', 'INR');"
				+ "insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_STATUS_FLG, ADJ_TYPE_CD, ADJ_AMT, CRE_DT, CURRENCY_CD) values ('" + n + "000000004', '" + n + "0000002', '50', 'PROCFEE', 300,"
				+ " DATE '2026-12-11', 'INR'), ('" + n + "000000005', '" + n + "0000002', '50', 'PROCFEE', 200, DATE '2026-12-10', 'INR');"
				+ "insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, SIBLING_ID, PARENT_ID, BILL_ID, FREEZE_SW, REDUNDANT_SW) values ('" + n + "000000006', '" + n + "0000002',"
				+ " 'AD', 300, 300, '" + n + "000000004', 'PROCFEE', '" + n + "000000011', 'Y', 'N'), ('" + n + "000000007', '" + n + "0000002', 'AD', 200, 200, '" + n + "000000005', 'PROCFEE', '" + n + "000000012', 'Y', 'N');"
				+ "insert into C1_OFFCYC_BGEN_ADJ (ADJ_ID, OFFCYC_BGEN_ID, SA_ID) values ('" + n + "000000004', '" + n + "000000021', '" + n + "0000002'), ('" + n + "000000005', '" + n + "000000022', '" + n + "0000002');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('" + n + "0000008', '" + n + "0000001', 'LOAD_CHNG', 'AUGMENT')");
	}

	/** With both process fees billed, the augmentation's off-cycle bill stops at the missing adjustment instead of billing the 200 a second time. */
	@Test
	void augmentationBillSkipsBilledAdjustments() throws Exception {
		billedAdjustments("771");
		// p3 names the fee adjustment type PROCFEE; p7 to p10 all name WAMEST.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange.CmGenOffCycleBillAugmt_Impl", "p0=OFFCYBG", "p1=ESTB",
				"p2=ACD", "p3=PROCFEE", "p4=NEWACCT", "p5=N", "p6=CDBCHK", "p7=WAMEST", "p8=WAMEST", "p9=WAMEST", "p10=WAMEST", "p11=APPR", "setCase=7710000008");
		// The run is expected to stop with message 90002-13402 for Adjustment Id, which the test
		// takes to mean no unbilled fee was found to put on a new bill.
		assertTrue(out.endsWith("error: Message 90002-13402 [Adjustment Id]\n"), out);
	}

	/** The same for the service connection charge's off-cycle bill. */
	@Test
	void serviceConnectionBillSkipsBilledAdjustments() throws Exception {
		// Prefix 772 gives case 7720000008, with rows apart from the previous test's.
		billedAdjustments("772");
		// Takes only p0 to p5, with the same values as the augmentation run.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange.CmGenOffCycleBillSCC_Impl", "p0=OFFCYBG", "p1=ESTB",
				"p2=ACD", "p3=PROCFEE", "p4=NEWACCT", "p5=N", "setCase=7720000008");
		assertTrue(out.endsWith("error: Message 90002-13402 [Adjustment Id]\n"), out);
	}

	/** Before the generator named on the case has produced its bill, the payment monitor leaves the case where it is. */
	@Test
	void paymentMonitorWaitsForTheGeneratorsBill() throws Exception {
		// The OFFCYBG characteristic names generator 773000000002 in ADHOC_CHAR_VAL, and no bill
		// exists for it.
		rows("insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('7730000001', '7730000009', 'LOAD_CHNG', 'AUGMENT');"
				+ "insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL, CHAR_VAL_FK1) values ('OFFCYBG', '7730000001', 1, ' ', '773000000002', ' ')");
		// p0 and p1 name the REJ and PAID statuses created in the setup.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange.CmPaymentMonitorSCC_Impl", "p0=REJ", "p1=PAID", "p2=NACCTID",
				"p3=OFFCYBG", "p4=ESTB", "p5=15", "p6=REJRSN", "p7=ACD", "p8=N", "setCase=7730000001");
		// false means the case stays in AUGMENT.
		assertTrue(out.contains("getShouldAutoTransition=false"), out);
	}
}
