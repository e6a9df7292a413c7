/*
 * Checks four separate classes through the batch-mode runner on one in-memory H2 database. The
 * shared reference rows are user SYSUSER, currency INR, division D1, service type E,
 * characteristic type UPDDTTM and case type CT with status INIT. The system date and time are
 * fixed at 2026-12-14 10:00, so the abolish date the service point test expects is exact. The
 * property is cleared after the last test. Each test inserts its own keys, but the service point
 * test's second run relies on the status its first run set.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The service point status set after a field activity completes, the meter details read of an account without an eligible
 * master SA, the PDCO binder shift of a case without an account, and the transfer of arrears to a new PDCO SA.
 */
class ServicePointTargetStatusesMeterDetailsWithoutMasterAgreementAndPdcoCasesTest {

	/**
	 * Prefix for case inserts. ACCT_ID and PREM_ID may be NULL, as in the case without an account.
	 */
	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ";

	@BeforeAll
	static void database() throws Exception {
		// Set before the first execute so that every insert and run of this class shares one
		// database.
		System.setProperty("host.db.url", "jdbc:h2:mem:servicePointTargetStatusesMeterDetailsWithoutMasterAgreementAndPdcoCasesTest");
		// Fixes the current date, so an abolish date set from "today" is 2026-12-14 00:00:00.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('D1')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'INIT')");
	}

	/**
	 * The clear runs after all the tests, because a system property stays set for the whole JVM.
	 */
	@AfterAll
	static void clear() {
		// Clearing it keeps the fixed date from reaching later test classes in the same JVM.
		System.clearProperty("host.system.datetime");
	}

	/** Target in service (R) puts an abolished point back in service; target abolished (A) abolishes a point in service today. */
	@Test
	void theServicePointTakesTheTargetStatus() throws Exception {
		// Point 7760000021 is R with no abolish date. Point 7760000022 is A, abolished on
		// 2026-01-01. Each has one field activity with status C.
		execute("insert into CI_SP (SP_ID, SP_STATUS_FLG, ABOLISH_DT) values ('7760000021', 'R', NULL), ('7760000022', 'A', DATE '2026-01-01')",
				"insert into CI_FA (FA_ID, SP_ID, FA_STATUS_FLG) values ('7760000031', '7760000021', 'C'), ('7760000032', '7760000022', 'C')");
		// The same query serves both runs. Ordering by SP_ID lists 7760000021 first.
		String sql = "sql=select SP_STATUS_FLG, ABOLISH_DT from CI_SP where SP_ID in ('7760000021', '7760000022') order by SP_ID";
		// With target R, the activity on point 7760000022 brings that point back to R and clears
		// its abolish date. Point 7760000021 is left as it was.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACChangeServicePointStatusAfterFAComp_Impl", "p0=R", "setFieldActivity=7760000032", sql);
		assertTrue(out.startsWith("0\n") && out.endsWith("SP_STATUS_FLG=R | ABOLISH_DT=null\nSP_STATUS_FLG=R | ABOLISH_DT=null\n(2 rows)\n"), out);
		// With target A, the activity on point 7760000021 turns it to A with today's date. Point
		// 7760000022 still shows the R set by the first run, so the two runs must stay in this
		// order.
		out = run("com.norritec.cm.domain.cac.algorithm.CmCACChangeServicePointStatusAfterFAComp_Impl", "p0=A", "setFieldActivity=7760000031", sql);
		assertTrue(out.startsWith("0\n") && out.endsWith("SP_STATUS_FLG=A | ABOLISH_DT=2026-12-14 00:00:00\nSP_STATUS_FLG=R | ABOLISH_DT=null\n(2 rows)\n"), out);
	}

	/** An account whose only SA is no master SA, and an account not on file: the read names the account in its error. */
	@Test
	void anAccountWithoutEligibleMasterSaGetsItsError() throws Exception {
		// The account's only SA has type LT-NM and no characteristic rows.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('D1', 'LT-NM', 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7740000001', 'D1', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('7740000011', '7740000001', 'D1', 'LT-NM', '20', DATE '2026-01-01', 'INR')");
		// The error's argument is the account id. An output starting with 1 is what this runner
		// gives for a refused call.
		assertEquals("1\nerror: Message 90002-13408 [7740000001]\n",
				run("com.norritec.cm.domain.br.businessService.CmPopulateMtrDetailsBS", "action=read", "ACCT_ID=7740000001"));
		// An account with no row at all gets the same message as one with an ineligible SA.
		assertEquals("1\nerror: Message 90002-13408 [7749999999]\n",
				run("com.norritec.cm.domain.br.businessService.CmPopulateMtrDetailsBS", "action=read", "ACCT_ID=7749999999"));
	}

	/** A case without an account enters the status: no binder shift, and no error. */
	@Test
	void aCaseWithoutAccountIsLeftAlone() throws Exception {
		// The case has NULL account and premise.
		execute(CASE + "('7750000031', 'CT', 'INIT', NULL, NULL)");
		// All three results print null, so no next status, transition condition or auto-transition
		// is set.
		assertEquals("0\ngetNextCaseStatus=null\ngetNextTransCondition=null\ngetShouldAutoTransition=null\n",
				run("com.norritec.cm.domain.cac.algorithm.CmCACBinderShiftForPDCO_Impl", "setCase=7750000031"));
	}

	/** The master SA's arrears of 1250.50 move to a new PDCO SA: both sides of the transfer are frozen. */
	@Test
	void bothSidesOfTheArrearsTransferAreFrozen() throws Exception {
		// The master SA of type LT-DOM carries MASTERSA Y and SAENNEN E. Its one transaction of
		// 1250.50 has FREEZE_SW Y. PDCOTYPE's value LT-DOM has the description PDCO-E, which
		// matches the SA type code the expected output shows for the new SA.
		execute("insert into CI_SPR (SPR_CD) values ('SP1')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SAENNEN', 'DFV'), ('MASTERSA', 'DFV'), ('PDCOTYPE', 'DFV')",
				"insert into CI_CHAR_VAL (CHAR_TYPE_CD, CHAR_VAL) values ('PDCOTYPE', 'LT-DOM')",
				"insert into CI_CHAR_VAL_L (CHAR_TYPE_CD, CHAR_VAL, LANGUAGE_CD, DESCR) values ('PDCOTYPE', 'LT-DOM', 'ENG', 'PDCO-E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, DEBT_CL_CD) values ('D1', 'LT-DOM', 'E', 'ENRG'), ('D1', 'PDCO-E', 'E', 'ENRG')",
				"insert into CI_PREM (PREM_ID) values ('7780000021')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7780000001', 'D1', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('7780000011', '7780000001', 'D1', 'LT-DOM', '20', DATE '2026-01-01', 'INR')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7780000011', 'SAENNEN', DATE '2020-01-01', 'E'),"
						+ " ('7780000011', 'MASTERSA', DATE '2020-01-01', 'Y')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, REDUNDANT_SW, FREEZE_DTTM, ARS_DT, CURRENCY_CD) values"
						+ " ('778000000051', '7780000011', 'X', 'BS', 1250.50, 1250.50, 'Y', 'N', TIMESTAMP '2026-11-01 10:00:00', DATE '2026-11-01', 'INR')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('SYNC'), ('XFER')", CASE + "('7780000031', 'CT', 'INIT', '7780000001', '7780000021')");
		// D1, PDCOTYPE and SP1 are the division, characteristic type and SPR code inserted above.
		// The query lists the adjustments on all of the account's SAs, ordered by amount.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACCreatePDCOServiceAgree_Impl", "p0=D1", "p1=PDCOTYPE", "p2=SP1", "p3=LPS", "p4=EST-E",
				"p5=EST-NE", "setCase=7780000031", "sql=select S.SA_TYPE_CD, A.ADJ_TYPE_CD, A.ADJ_STATUS_FLG, A.ADJ_AMT from CI_ADJ A join CI_SA S on S.SA_ID = A.SA_ID"
						+ " where S.ACCT_ID = '7780000001' order by A.ADJ_AMT");
		// The transfer is a pair of XFER adjustments, both with status 50: -1250.50 on LT-DOM and
		// +1250.50 on the new PDCO-E SA. The two amounts sum to zero.
		assertTrue(out.startsWith("0\n") && out.endsWith("SA_TYPE_CD=LT-DOM | ADJ_TYPE_CD=XFER | ADJ_STATUS_FLG=50 | ADJ_AMT=-1250.50\n"
				+ "SA_TYPE_CD=PDCO-E | ADJ_TYPE_CD=XFER | ADJ_STATUS_FLG=50 | ADJ_AMT=1250.50\n(2 rows)\n"), out);
	}
}
