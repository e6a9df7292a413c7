/*
 * Runs three admin case type algorithms through the batch runner against one in-memory H2
 * database, and checks their output and the rows they leave. The setup creates the INR currency,
 * the NORTH division and case type CT with statuses INIT and CLSD. Each test adds its own account,
 * premise or case rows under a distinct 770, 771 or 772 id prefix. The close and NUMAC tests pass
 * only some of the algorithm's parameters, so the unset ones must be skipped. The SDO test runs
 * the same algorithm on two cases in turn.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Case algorithms configured without their optional parameters (the close monitor's yes/no debt checks, the NUMAC copy's
 * characteristic type), and the SDO change rows staged by two cases.
 */
class OptionalCaseParametersAndStagedSdoRowsTest {

	/**
	 * Case prefix; a test leaves ACCT_ID or PREM_ID NULL when its algorithm reads only the other.
	 */
	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:optionalCaseParametersAndStagedSdoRowsTest");
		// The close test counts the freeze age up to this fixed date of 14 December 2026.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'INIT'), ('CT', 'CLSD')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Only the regis SA check is on (p1); its SA owes 500, frozen 43 days ago, past 10 days: the case closes. */
	@Test
	void unsetDebtChecksAreLeftOutAndTheCaseCloses() throws Exception {
		// The transaction froze on 1 November 2026 at 10:00; up to the fixed 14 December that is
		// 43 days, above the 10 in p4.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('NORTH', 'LT-DOM', 'E', ' ')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7700000001', 'NORTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('7700000011', '7700000001', 'NORTH', 'LT-DOM', '20', DATE '2026-01-01', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, FREEZE_DTTM, CURRENCY_CD) values"
						+ " ('770000000051', '7700000011', 'X', 'AD', 500, 500, 'Y', TIMESTAMP '2026-11-01 10:00:00', 'INR')",
				CASE + "('7700000031', 'CT', 'INIT', '7700000001', NULL)");
		// Only p1, p4, p5 and p6 are given, so p0, p2 and p3 stay unset; p5 and p6 are the INIT
		// and CLSD statuses.
		String out = run("com.norritec.cm.domain.admin.caseType.CMCaseClose_Impl", "p1=YES", "p4=10", "p5=INIT", "p6=CLSD", "setCase=7700000031");
		// The case must end in CLSD with auto transition true.
		assertTrue(out.startsWith("0\n") && out.contains("CASE_STATUS_CD=CLSD") && out.endsWith("getShouldAutoTransition=true\n"), out);
	}

	/** Without its characteristic type the NUMAC copy has nothing to copy: the case gets no characteristic, and no error. */
	@Test
	void withoutItsCharacteristicTypeNothingIsCopied() throws Exception {
		// The premise carries NUMAC 3, but the run passes no parameter naming that type.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('NUMAC', 'ADV')", "insert into CI_PREM (PREM_ID) values ('7710000021')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('7710000021', 'NUMAC', DATE '2026-01-01', '3')",
				CASE + "('7710000031', 'CT', 'INIT', NULL, '7710000021')");
		String out = run("com.norritec.cm.domain.admin.caseType.CMNumberAcsAlgo_Impl", "setCase=7710000031",
				"sql=select CHAR_TYPE_CD from CI_CASE_CHAR where CASE_ID = '7710000031'");
		// Exit code 0, a null transition and zero rows mean nothing was copied and no error was
		// raised.
		assertTrue(out.startsWith("0\n") && out.endsWith("getShouldAutoTransition=null\n(0 rows)\n"), out);
	}

	/** Two cases of two accounts enter the status one after the other: each stages its own row. */
	@Test
	void eachCaseStagesItsOwnSdoChangeRow() throws Exception {
		// Each account's ACCESS_GRP_CD (BK01, BK02) is the old book number, and each case's BOOKNO
		// characteristic (BK11, BK12) is the new one.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BOOKNO', 'ADV')",
				"insert into CI_PREM (PREM_ID) values ('7720000021'), ('7720000022')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, MAILING_PREM_ID, ACCESS_GRP_CD) values"
						+ " ('7720000001', 'NORTH', '7720000021', 'BK01'), ('7720000002', 'NORTH', '7720000022', 'BK02')",
				CASE + "('7720000031', 'CT', 'INIT', '7720000001', NULL), ('7720000032', 'CT', 'INIT', '7720000002', NULL)",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7720000031', 'BOOKNO', 1, 'BK11'), ('7720000032', 'BOOKNO', 1, 'BK12')");
		// The first case runs alone and only the second run queries, so the result shows whether
		// the first case's row survived alongside the second.
		run("com.norritec.cm.domain.admin.caseType.CMUpdateSdoCode_Impl", "p0=CT", "p1=DIVN", "setCase=7720000031");
		String out = run("com.norritec.cm.domain.admin.caseType.CMUpdateSdoCode_Impl", "p0=CT", "p1=DIVN", "setCase=7720000032",
				"sql=select ACCT_ID, BOOKNO, BOOKNOOLD from CM_SDOCHG_STG order by STG_REQ_ID");
		// Ordered by STG_REQ_ID, the first case's row comes first; two rows mean each run staged
		// its own.
		assertTrue(out.endsWith("ACCT_ID=7720000001 | BOOKNO=BK11 | BOOKNOOLD=BK01\nACCT_ID=7720000002 | BOOKNO=BK12 | BOOKNOOLD=BK02\n(2 rows)\n"), out);
	}
}
