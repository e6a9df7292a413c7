/*
 * Runs three case type algorithms against an in-memory H2 database named after this class. The
 * database is seeded once with currency, division, service types E and M, case type CT with status
 * S, and agreement types LT-DOM and EC-SA. The system date-time property is fixed for the whole
 * class and cleared after it. Each test adds its own account, agreements and case in its own id
 * range, then runs the algorithm with positional parameters and setCase. It then checks the rows
 * of a follow-up query printed at the end of the output.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Case type algorithms: a credit moved to the excess credit agreement posts there, an off-cycle bill is made for an account
 * without a meter security agreement, and a stop records each pending PDCO field activity on the case.
 */
class CaseTransfersOffCycleBillsAndStopCharacteristicsTest {

	/**
	 * Cases here carry only an account, with no premises or person columns.
	 */
	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ";
	/**
	 * Agreement prefix for two of the tests. The PDCO test spells out CHAR_PREM_ID as well, so it
	 * writes its own insert.
	 */
	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ";

	/**
	 * The database URL and a fixed system date-time are both set before seeding, so every
	 * algorithm in this class sees the same date on every run.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:caseTransfersOffCycleBillsAndStopCharacteristicsTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		// LT-DOM has SUB_SA_SW N and NO_OVERPAY_SW Y, while EC-SA has both N. These two switches
		// are the seeded difference between the master agreement and the excess credit agreement
		// in the first test.
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DVVNL')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('M')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'S')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW, NO_OVERPAY_SW) values ('DVVNL', 'LT-DOM', 'E', 'N', 'Y'),"
						+ " ('DVVNL', 'EC-SA', 'M', 'N', 'N')");
	}

	/**
	 * Clears the fixed date-time after the last test, so it does not carry over into test classes
	 * run later in the same JVM.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** The master agreement's credit of 500 moves to the excess credit agreement: both sides of the transfer are frozen, so it posts there. */
	@Test
	void aCreditMovedToTheExcessCreditAgreementPostsThere() throws Exception {
		// The LT-DOM agreement holds one frozen FT of -500 and the EC-SA agreement none. CM_ECMAP
		// is the characteristic type passed to the algorithm as p1.
		execute("insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('XFER')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_ECMAP', 'DFV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8400000001', 'DVVNL', 'INR')",
				SA + "('8400000011', '8400000001', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR'), ('8400000012', '8400000001', 'DVVNL', 'EC-SA', '20', DATE '2024-01-01', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, REDUNDANT_SW, CURRENCY_CD) values"
						+ " ('840000000051', '8400000011', 'X', 'PS', -500, -500, 'Y', 'N', 'INR')",
				CASE + "('8400000031', 'CT', 'S', '8400000001')");
		// The query sums the frozen FTs per agreement in this test's id range. A transfer leaves
		// -500 + 500 = 0 on LT-DOM and -500 on EC-SA. An unfrozen side of the transfer would drop
		// out of the sum and change these figures.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACTransferDebtToExcessCreditSA_Impl", "p0=DVVNL", "p1=CM_ECMAP", "setCase=8400000031",
				"sql=select SA_ID, sum(CUR_AMT) AMT from CI_FT where SA_ID like '84000000%' and FREEZE_SW = 'Y' group by SA_ID order by 1");
		// endsWith pins both rows, their order by SA_ID and the trailer.
		assertTrue(out.endsWith("SA_ID=8400000011 | AMT=0\nSA_ID=8400000012 | AMT=-500\n(2 rows)\n"), out);
	}

	/** Meter security update Y on an account without a meter security agreement: the off-cycle bill is made and its generator stamped on the case. */
	@Test
	void anOffCycleBillIsMadeWithoutAMeterSecurityAgreement() throws Exception {
		// CM_MSUP and CM_COMTR each get the values Y and N. The case sets CM_MSUP to Y and
		// CM_COMTR to N. The account has only an LT-DOM agreement and none of the LT-MSEC type
		// passed as p1.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_ADJID', 'FKV'), ('CM_OCBG', 'ADV'), ('CM_MSUP', 'DFV'), ('CM_COMTR', 'DFV')",
				"insert into CI_CHAR_VAL (CHAR_TYPE_CD, CHAR_VAL) values ('CM_MSUP', 'Y'), ('CM_MSUP', 'N'), ('CM_COMTR', 'Y'), ('CM_COMTR', 'N')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8300000001', 'DVVNL', 'INR')",
				SA + "('8300000011', '8300000001', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR')", CASE + "('8300000031', 'CT', 'S', '8300000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('8300000031', 'CM_COMTR', 1, 'N'), ('8300000031', 'CM_MSUP', 1, 'Y')");
		// Reads the account's off-cycle generator with two counts: the bills it produced, and the
		// case characteristics whose ad hoc value equals the generator's id. The second count is
		// how the stamp on the case is checked.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACOffCycleBillGenerate_Impl", "p0=CM_ADJID", "p1=LT-MSEC", "p2=CM_OCBG", "p3=CM_MSUP",
				"p4=CM_COMTR", "setCase=8300000031", "sql=select g.OFFCYC_BGEN_STAT_FLG, (select count(*) from CI_BILL b where b.OFFCYC_BGEN_ID = g.OFFCYC_BGEN_ID) BILLS,"
						+ " (select count(*) from CI_CASE_CHAR c where c.CASE_ID = '8300000031' and c.ADHOC_CHAR_VAL = g.OFFCYC_BGEN_ID) STAMPED"
						+ " from C1_OFFCYC_BGEN g where g.ACCT_ID = '8300000001'");
		// Expects exactly one generator, COMPLETE, with one bill and one stamp. A second generator
		// row would break the "(1 row)" trailer.
		assertTrue(out.endsWith("OFFCYC_BGEN_STAT_FLG=COMPLETE | BILLS=1 | STAMPED=1\n(1 row)\n"), out);
	}

	/** Two pending PDCO field activities on the stopped agreement's service point: each is recorded on the case, under its own sequence. */
	@Test
	void eachPendingPdcoActivityIsRecordedOnTheCase() throws Exception {
		// Sets up one service point on the premises, linked to the agreement at 100 percent. It
		// has two PDCO activities in status P, and both are tied to that link through CI_SA_SP_FA.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_FAID', 'FKV')", "insert into CI_FA_TYPE (FA_TYPE_CD) values ('PDCO')",
				"insert into CI_PREM (PREM_ID) values ('8500000041')", "insert into CI_SP (SP_ID, PREM_ID) values ('8500000051', '8500000041')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8500000001', 'DVVNL', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD, CHAR_PREM_ID) values"
						+ " ('8500000011', '8500000001', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR', '8500000041')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG, START_DTTM) values"
						+ " ('8500000021', '8500000011', '8500000051', 100, '+', TIMESTAMP '2025-01-01 00:00:00')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, FA_STATUS_FLG, SP_ID) values ('8500000061', 'PDCO', 'P', '8500000051'), ('8500000062', 'PDCO', 'P', '8500000051')",
				"insert into CI_SA_SP_FA (SA_SP_ID, FA_ID) values ('8500000021', '8500000061'), ('8500000021', '8500000062')",
				CASE + "('8500000031', 'CT', 'S', '8500000001')");
		// p0 to p2 get only X values. p3 names CM_FAID and p4 names PDCO. The query orders the
		// recorded FK values, so the result does not depend on the order of insertion.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACSAInitiateStop_Impl", "p0=X1", "p1=X2", "p2=X3", "p3=CM_FAID", "p4=PDCO",
				"setCase=8500000031", "sql=select CHAR_VAL_FK1 from CI_CASE_CHAR where CASE_ID = '8500000031' and CHAR_TYPE_CD = 'CM_FAID' order by 1");
		// Both activity ids must appear, one row each. A single characteristic covering both
		// activities would leave one row.
		assertTrue(out.endsWith("CHAR_VAL_FK1=8500000061\nCHAR_VAL_FK1=8500000062\n(2 rows)\n"), out);
	}
}
