package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The settlement case's LPSC waiver (half of an odd amount) and the open case check of the listed case types, through the
 * runner on their rows.
 */
class OtsWaiverAndOpenCaseChecksTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:otsWaiverAndOpenCaseChecksTest");
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('MVVNL', 'MV-LPSC', 'E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LPSCAMNT', 'ADV')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('LPSCWVOF'), ('FFOTSREG')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-OTS'), ('CM-INST')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-OTS', 'REG', 'OPEN'), ('CM-INST', 'REG', 'OPEN')");
	}

	/** An LPSC amount of 301 waives exactly half, 150.50, not 151.00. */
	@Test
	void oddLpscAmountWaivesExactlyHalf() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8100000001', 'MVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('8200000001', '8100000001', 'MVVNL', 'MV-LPSC', '20')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('8300000001', 'CM-OTS', 'REG', 'OPEN', '8100000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('8300000001', 'LPSCAMNT', 1, '301')");
		String out = run("com.norritec.cm.domain.admin.caseType.CmOTSLpscWaiveOff_Impl", "setCase=8300000001",
				"sql=select ADJ_AMT from CI_ADJ where SA_ID = '8200000001' and ADJ_TYPE_CD = 'LPSCWVOF'");
		assertTrue(out.startsWith("0\n") && out.endsWith("ADJ_AMT=-150.50\n(1 row)\n"), out);
	}

	/** Two open cases of another listed type refuse the status, as one does. */
	@Test
	void twoOpenCasesOfAnotherListedTypeRefuseTheStatus() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8100000002', 'MVVNL')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('8300000002', 'CM-OTS', 'REG', 'OPEN', "
						+ "'8100000002'), ('8300000003', 'CM-INST', 'REG', 'OPEN', '8100000002'), ('8300000004', 'CM-INST', 'REG', 'OPEN', '8100000002')");
		String out = run("com.norritec.cm.domain.admin.caseType.CmOpenCaseTypesValidation_Impl", "p0=CM-OTS,CM-INST", "setCase=8300000002");
		assertTrue(out.contains("90676 [CM-INST]"), out);
	}

	/** A space after the comma before the case's own type does not count the case against itself. */
	@Test
	void spaceInTheListDoesNotCountTheCaseItself() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8100000003', 'MVVNL')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('8300000005', 'CM-OTS', 'REG', 'OPEN', '8100000003')");
		String out = run("com.norritec.cm.domain.admin.caseType.CmOpenCaseTypesValidation_Impl", "p0=CM-INST, CM-OTS", "setCase=8300000005");
		assertTrue(out.startsWith("0\n") && !out.contains("90676"), out);
	}
}
