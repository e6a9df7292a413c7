/*
 * Runs four case type algorithms, each on its own account or premises, against an in-memory H2
 * database named after this class. The database is seeded once with currency, division, service
 * type E, case type CT with status S, and agreement types LT-DOM and LT-TMP. Two tests expect a
 * message with its number and two expect success. The transfer test also makes a second,
 * query-only run to show that nothing was created, and the geographic test reads the updated row
 * back. A fixed system date-time is set before seeding and cleared when the class ends.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Case type algorithms: a failed transfer adjustment stops the off-cycle bill, a service point's geographic value is updated by
 * its geographic type, an OTS amount check of an account without an LPSC agreement, and a supply category check of a case
 * without its change type.
 */
class CaseTypeTransfersAndChecksTest {

	/**
	 * Includes PREM_ID because the geographic test's case is tied to premises rather than an
	 * account. The other tests pass NULL there.
	 */
	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ";
	/**
	 * Agreement insert prefix shared by three of the tests.
	 */
	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:caseTypeTransfersAndChecksTest");
		// Fixes the system date-time for every algorithm run in this class. clear() removes it
		// after the last test.
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		// Both agreement types get a blank SPECIAL_ROLE_FLG. LT-TMP is the type of the agreement
		// the transfer test moves money from.
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DVVNL')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'S')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('DVVNL', 'LT-DOM', 'E', ' '), ('DVVNL', 'LT-TMP', 'E', ' ')");
	}

	@AfterAll
	static void clear() {
		// Removes the fixed date-time so it does not carry over into classes run later in the same
		// JVM.
		System.clearProperty("host.system.datetime");
	}

	/** The temporary SA's 300 can't be moved (no adjustment type NOSUCH): the case fails, and no off-cycle bill is made. */
	@Test
	void aFailedTransferStopsTheOffCycleBill() throws Exception {
		// The LT-TMP agreement (status 70) holds a frozen adjustment of 300, and the LT-DOM
		// agreement (status 20) holds nothing. The case links the two through CM_OLDSA and
		// CM_NEWSA.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_OLDSA', 'FKV'), ('CM_NEWSA', 'FKV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8300000001', 'DVVNL', 'INR')",
				SA + "('8300000011', '8300000001', 'DVVNL', 'LT-TMP', '70', DATE '2025-01-01', 'INR'), ('8300000012', '8300000001', 'DVVNL', 'LT-DOM', '20', DATE '2026-12-01', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values ('830000000051', '8300000011', 'X', 'AD', 300, 300, 'Y', 'INR')",
				CASE + "('8300000031', 'CT', 'S', '8300000001', NULL)",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('8300000031', 'CM_OLDSA', 1, '8300000011'), ('8300000031', 'CM_NEWSA', 1, '8300000012')");
		// p0 is the adjustment type for the transfer. NOSUCH has no CI_ADJ_TYPE row, which is what
		// makes the adjustment fail.
		String out = run("com.norritec.cm.domain.admin.caseType.CmTransferaAdJForTemToPerConnection_Impl", "p0=NOSUCH", "p1=CM_OLDSA", "p2=CM_NEWSA",
				"setCase=8300000031");
		// Only contains is checked, so text after the message number does not matter.
		assertTrue(out.contains("error: Message 11001-401"), out);
		// A second run with just a query checks that no off-cycle generator exists for the account
		// after the failed transfer.
		out = run("sql=select count(*) N from C1_OFFCYC_BGEN where ACCT_ID = '8300000001'");
		assertTrue(out.endsWith("N=0\n(1 row)\n"), out);
	}

	/** The service point already has a DT row: the case's CM_DT value replaces it. */
	@Test
	void anExistingGeographicValueIsUpdatedByItsType() throws Exception {
		// Builds the chain from premises to service point to meter config LT_1PH through meter
		// history, plus an existing DT geographic row holding DT-OLD. The case reaches the point
		// only through PREM_ID.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_DT', 'ADV')", "insert into CI_GEO_TYPE (GEO_TYPE_CD) values ('DT')",
				"insert into CI_PREM (PREM_ID) values ('8200000041')", "insert into CI_SP (SP_ID, PREM_ID) values ('8200000031', '8200000041')",
				"insert into CI_MTR (MTR_ID) values ('8200000051')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('LT_1PH')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('8200000061', '8200000051', 'LT_1PH')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('8200000071', '8200000031', '8200000061')",
				"insert into CI_SP_GEO (SP_ID, GEO_TYPE_CD, GEO_VAL) values ('8200000031', 'DT', 'DT-OLD')", CASE + "('8200000001', 'CT', 'S', NULL, '8200000041')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('8200000001', 'CM_DT', 1, 'DT-NEW')");
		// Only p6 names a seeded characteristic type, CM_DT. Every other parameter gets an X
		// value.
		String out = run("com.norritec.cm.domain.admin.caseType.CmUpdateSpGeoChar_Impl", "p0=X0", "p1=X1", "p2=X2", "p3=X3", "p4=X4", "p5=X5", "p6=CM_DT",
				"p7=X7", "setCase=8200000001", "sql=select GEO_TYPE_CD, GEO_VAL from CI_SP_GEO where SP_ID = '8200000031'");
		// Expects one row holding DT-NEW, meaning the existing row was updated. An added row would
		// give "(2 rows)".
		assertTrue(out.endsWith("GEO_TYPE_CD=DT | GEO_VAL=DT-NEW\n(1 row)\n"), out);
	}

	/** An account with a utility SA owing 700 and no LPSC SA: its LPSC amount is 0, so the OTS check passes. */
	@Test
	void anAccountWithoutAnLpscAgreementPassesTheOtsAmountCheck() throws Exception {
		// The account has one LT-DOM agreement with a frozen billed FT of 700 and no LPSC
		// agreement at all.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8100000001', 'DVVNL', 'INR')",
				SA + "('8100000011', '8100000001', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD, BILL_ID) values"
						+ " ('810000000051', '8100000011', 'X', 'BS', 700, 700, 'Y', 'INR', '810000000061')",
				CASE + "('8100000031', 'CT', 'S', '8100000001', NULL)");
		// The case is the only argument.
		String out = run("com.norritec.cm.domain.admin.caseType.CmValLpscNutilyAmountForOTS_Impl", "setCase=8100000031");
		// Passes only on a leading 0 and no occurrence of "error" anywhere in the output.
		assertTrue(out.startsWith("0\n") && !out.contains("error"), out);
	}

	/** A supply category change case without its CATCHNGT characteristic is refused with the blank field message. */
	@Test
	void aCaseWithoutItsChangeTypeIsRefused() throws Exception {
		// Seeds the characteristic types the check uses. The case gets EXSTCD 10 and PRSTCD 11 but
		// no CATCHNGT. The agreement has CMSTCD 10 and PUROFSUP LMV1.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMSTCD', 'ADV'), ('PUROFSUP', 'ADV'), ('EXSTCD', 'ADV'), ('PRSTCD', 'ADV'),"
				+ " ('EXPOS', 'ADV'), ('PRPOS', 'ADV')", "insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8400000001', 'DVVNL', 'INR')",
				SA + "('8400000011', '8400000001', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('8400000011', 'CMSTCD', DATE '2025-01-01', '10'),"
						+ " ('8400000011', 'PUROFSUP', DATE '2025-01-01', 'LMV1')",
				CASE + "('8400000031', 'CT', 'S', '8400000001', NULL)",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('8400000031', 'EXSTCD', 1, '10'), ('8400000031', 'PRSTCD', 1, '11')");
		// p0 to p5 pass the six characteristic types seeded above, and none of them is CATCHNGT.
		String out = run("com.norritec.cm.domain.admin.caseType.CmValidateRequestSupplyTypeCategory_Impl", "p0=EXSTCD", "p1=PRSTCD", "p2=EXPOS", "p3=PRPOS",
				"p4=CMSTCD", "p5=PUROFSUP", "setCase=8400000031");
		// The message must carry CATCHNGT as its bracketed parameter.
		assertTrue(out.contains("error: Message 90000-90305 [CATCHNGT]"), out);
	}
}
