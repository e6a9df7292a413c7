/*
 * Runs two deposit-interest batch jobs and one balance-distribution business service against an
 * in-memory H2 database that is seeded once for the class. Each test adds its own rows and checks
 * the text the runner returns. The interest tests share the depositInterest helper, which runs the
 * calculation for one bill cycle and then queries that cycle's CM_DEPINT_TDS rows. Each test
 * therefore uses its own bill cycle and IDs so that other tests' rows in the shared database stay
 * out of its result. The assertions expect one line per queried row, written as COLUMN=value pairs
 * joined by " | ", followed by a row count in brackets.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The deposit interest of a financial year, and the share of a credit over the agreements of one type, each job run through the runner
 * on its rows.
 */
class DepositInterestYearEndAndDistributedBalanceTest {

	/**
	 * Runs once before any test, and the rows it adds are the reference data that all four tests
	 * depend on.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Naming the in-memory database after the class keeps its rows apart from the databases of
		// other test classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:depositInterestYearEndAndDistributedBalanceTest");
		// 15-12-2026 09:00 falls after every posting date and after the year end 31-03-2026 used
		// below.
		System.setProperty("host.system.datetime", "2026-12-15-09.00.00");
		// Bill factor DEPINT carries the rate 6 from 01-04-2025, the first day of the financial
		// year that ends 31-03-2026. Agreement type E-LT is flagged MASTERSA=Y, and ACD-E has
		// special role CD; the first test puts its deposit postings on an ACD-E agreement and
		// reads them back as DEP_AMT_ACD_E.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('MASTERSA')", "insert into CI_BF (BF_CD) values ('DEPINT')",
				"insert into CI_BF_VAL (BF_CD, EFFDT, VAL) values ('DEPINT', DATE '2025-04-01', 6)",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'E-LT', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'E-LT', 'MASTERSA', 1, 'Y')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'ACD-E', 'E', 'CD')");
	}

	@AfterAll
	static void clear() {
		// The date-time is a JVM-wide system property, so it is removed once the class's tests are
		// done, while the database URL stays set.
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Runs the interest calculation for one bill cycle, with year end 31-03-2026, adjustment type
	 * DEPI and factor DEPINT, then lists the result rows of that cycle only.
	 */
	private static String depositInterest(String billCycle) throws Exception {
		// MasterSAstatus=20 matches the SA_STATUS_FLG the tests give their agreements. The bill
		// cycle is spliced into the SQL text, so it must not contain a quote.
		return run("com.norritec.cm.domain.depositeInterest.batch.CmCalDepositInterest", "BillCyclecode=" + billCycle, "MasterSAstatus=20",
				"depAdjType=DEPI", "FinancialYear=2026-03-31", "billFactor=DEPINT",
				"sql=select ACCT_ID, DEP_AMT_ACD_E, DEP_INT_ACD_E from CM_DEPINT_TDS where BILL_CYC_CD = '" + billCycle + "'");
	}

	/**
	 * A deposit of 10000 held the whole year to 31-03-2026 at 6% earns 600; a deposit of 5000 posted on 01-05-2026, after the year
	 * end, is not counted (it would make the deposit 15000 and take 25 off the interest).
	 */
	@Test
	void depositInterestLeavesOutAPostingAfterTheYearEnd() throws Exception {
		// The account has a main customer, an E-LT agreement and an ACD-E agreement. Both deposit
		// postings sit on the ACD-E agreement: one on 31-03-2025, before the year starts, and one
		// on 01-05-2026, after it ends.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('D1')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, SDO_ID, GRP_CD) values ('D1', 'S1', 'G1')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD, BILL_CYC_CD) values ('8110000001', 'PVVNL', 'INR', 'D1')",
				"insert into CI_PER (PER_ID) values ('8110000002')",
				"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('8110000002', 1, 'Ram Lal', 'Y')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('8110000002', '8110000001', 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('8110000003', '8110000001', 'PVVNL', 'E-LT', '20', DATE '2024-01-01', 'INR'),"
						+ " ('8110000004', '8110000001', 'PVVNL', 'ACD-E', '20', DATE '2024-01-01', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, TOT_AMT, CRE_DTTM) values"
						+ " ('811000000051', '8110000004', 'PS', -10000, TIMESTAMP '2025-03-31 10:00:00'),"
						+ " ('811000000052', '8110000004', 'PS', -5000, TIMESTAMP '2026-05-01 10:00:00')");
		String out = depositInterest("D1");
		// Only the -10000 posting counts: 10000 × 6 / 100 = 600, reported with the posting's
		// negative sign as -600.00.
		assertTrue(out.endsWith("ACCT_ID=8110000001 | DEP_AMT_ACD_E=-10000.00 | DEP_INT_ACD_E=-600.00\n(1 row)\n"), out);
	}

	/** Account 8120000001 has no main customer: its bill cycle's unit is in error, not reported processed with no row. */
	@Test
	void depositInterestOfAnAccountWithoutMainCustomerIsAUnitInError() throws Exception {
		// Bill cycle D2 gets a single account with no CI_ACCT_PER row and no agreements.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('D2')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, SDO_ID, GRP_CD) values ('D2', 'S1', 'G1')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD, BILL_CYC_CD) values ('8120000001', 'PVVNL', 'INR', 'D2')");
		String out = depositInterest("D2");
		// One unit in error and no CM_DEPINT_TDS row for D2, so the failing cycle is neither
		// committed nor given a partial result row.
		assertTrue(out.contains("0 units processed, 0 committed, 1 in error") && out.endsWith("(0 rows)\n"), out);
	}

	/** Record 831000000001 has no TDS (0): its deposit interest adjustment is made and the record is completed (C), not left T for a rerun. */
	@Test
	void depositAdjustmentCompletesARecordWithoutTds() throws Exception {
		// The record is in status T with TDS_AMT 0 and names E-LT agreement 8310000003 as its
		// master. Both the DEPI and the TDS adjustment types exist, so neither could fail for lack
		// of its type.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('D3')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, SDO_ID, GRP_CD) values ('D3', 'S1', 'G1')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD, BILL_CYC_CD) values ('8310000001', 'PVVNL', 'INR', 'D3')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('8310000003', '8310000001', 'PVVNL', 'E-LT', '20', DATE '2024-01-01', 'INR')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('DEPI'), ('TDS')",
				"insert into CM_DEPINT_TDS (DWNLD_ID, BILL_CYC_CD, ACCT_ID, MAS_SA_ID, TOT_DEP_INT, TDS_AMT, DEP_ADJ_TYPE, TDS_ADJ_TYPE, STATUS_FLG)"
						+ " values ('831000000001', 'D3', '8310000001', '8310000003', -600, 0, 'DEPI', 'TDS', 'T')");
		// The query joins the record to every adjustment on its master agreement, so any second
		// adjustment, such as a TDS one of 0, would show up as a second row.
		String out = run("com.norritec.cm.domain.depositeInterest.batch.CmCreateAdjDepTds",
				"sql=select D.STATUS_FLG, A.ADJ_TYPE_CD, A.ADJ_AMT from CM_DEPINT_TDS D, CI_ADJ A where D.DWNLD_ID = '831000000001' and A.SA_ID = D.MAS_SA_ID");
		// Exactly one row appears: the DEPI adjustment carries the -600 from TOT_DEP_INT, and the
		// record has moved from T to C.
		assertTrue(out.endsWith("STATUS_FLG=C | ADJ_TYPE_CD=DEPI | ADJ_AMT=-600\n(1 row)\n"), out);
	}

	/** A credit of 1000 on two SOP agreements owing 300 and 200: the SOP share is 500, the rest 500 is excess. */
	@Test
	void distributedBalanceAddsUpTheAgreementsOfOneType() throws Exception {
		// Two active SOP-E agreements, of a type with SUB_SA_SW=Y and characteristic SAENNEN=E,
		// each carry one frozen, non-redundant bill-segment posting of 300 and 200.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SAENNEN', 'PRED')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8210000001', 'PVVNL', 'INR')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW, PAY_PRIORITY_FLG) values ('PVVNL', 'SOP-E', 'E', 'Y', '10')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'SOP-E', 'SAENNEN', 1, 'E')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('8210000002', '8210000001', 'PVVNL', 'SOP-E', '20', DATE '2025-01-01', 'INR'),"
						+ " ('8210000003', '8210000001', 'PVVNL', 'SOP-E', '20', DATE '2025-01-01', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, REDUNDANT_SW, CURRENCY_CD, ACCOUNTING_DT, ARS_DT) values"
						+ " ('821000000021', '8210000002', '821000000020', 'BS', 300, 300, 'Y', 'N', 'INR', DATE '2026-09-01', DATE '2026-09-01'),"
						+ " ('821000000031', '8210000003', '821000000030', 'BS', 200, 200, 'Y', 'N', 'INR', DATE '2026-09-01', DATE '2026-09-01')");
		// The business service is called by its name, and acctId and balAmnt are passed as its
		// inputs.
		String out = run("com.norritec.base.api.businessService.BusinessServiceDispatcher", "name=CMDSTRBTBALONSA", "acctId=8210000001",
				"balAmnt=1000");
		// The outputs come back one per line as name=value: the SOP share is 300 + 200 = 500, and
		// the excess is 1000 - 500 = 500.
		assertTrue(out.contains("\nsopAmnt=500\n") && out.contains("\nexcAmnt=500\n"), out);
	}
}
