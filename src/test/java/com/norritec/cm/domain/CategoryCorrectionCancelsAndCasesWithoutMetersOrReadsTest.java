package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The category correction's field activity cancel, its meter type transition without a meter and its SA end date without a removal read, through the runner. */
class CategoryCorrectionCancelsAndCasesWithoutMetersOrReadsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:categoryCorrectionCancelsAndCasesWithoutMetersOrReadsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		rows("insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CAT_CORR')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** Of the service point's two activities of the type, the pending one is cancelled with OTHERS and the completed one keeps its blank reason. */
	@Test
	void onlyThePendingActivityIsCancelled() throws Exception {
		rows("insert into CI_FA_TYPE (FA_TYPE_CD) values ('MTRRPL'); insert into CI_FA_CAN_RSN (FA_CAN_RSN_CD) values ('OTHERS');"
				+ "insert into CI_PREM (PREM_ID) values ('3100000001');"
				+ "insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG, INSTALL_DT) values ('3100000002', '3100000001', 'R', DATE '2026-01-01');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID, PREM_ID) values ('3100000003', '3100000009', '3100000001');"
				+ "insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID, FA_STATUS_FLG, CAN_RSN_CD) values ('3100000004', 'MTRRPL', '3100000002', 'P', ' '),"
				+ " ('3100000005', 'MTRRPL', '3100000002', 'C', ' ')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.categoryCorrection.CmCancelFA_Impl", "p0=MTRRPL", "setCase=3100000003",
				"sql=select FA_ID, FA_STATUS_FLG, CAN_RSN_CD from CI_FA where SP_ID = '3100000002' order by FA_ID");
		assertTrue(out.endsWith("\nFA_ID=3100000004 | FA_STATUS_FLG=X | CAN_RSN_CD=OTHERS\nFA_ID=3100000005 | FA_STATUS_FLG=C | CAN_RSN_CD= \n(2 rows)\n"), out);
	}

	/** An account whose premise has no metered service point goes to the replacement-required status instead of failing. */
	@Test
	void accountWithoutMeterNeedsReplacement() throws Exception {
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PROPMTYP', 'ADV');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CAT_CORR', 'CHKMTR', 'INTR'), ('CAT_CORR', 'MTR-RPL-NTRQ', 'INTR'),"
				+ " ('CAT_CORR', 'MTR-RPLC-REQ', 'INTR');"
				+ "insert into CI_PREM (PREM_ID) values ('3200000001'); insert into CI_ACCT (ACCT_ID, MAILING_PREM_ID) values ('3200000002', '3200000001');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('3200000003', '3200000002', 'CAT_CORR', 'CHKMTR');"
				+ "insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL, CHAR_VAL, CHAR_VAL_FK1) values ('PROPMTYP', '3200000003', 1, '3PHCT', ' ', ' ')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.categoryCorrection.CmAutoTransbasedOnMeterType_Impl", "p0=PROPMTYP",
				"p1=MTR-RPL-NTRQ", "p2=MTR-RPLC-REQ", "setCase=3200000003");
		assertTrue(out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=CAT_CORR, CASE_STATUS_CD=MTR-RPLC-REQ})\n"), out);
	}

	/** An open case without the removal read characteristic ends no agreement and does not fail. */
	@Test
	void caseWithoutRemovalReadEndsNothing() throws Exception {
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('RMVLREAD', 'FKV'), ('MASTERSA', 'PRED');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CAT_CORR', 'SAEND', 'O');"
				+ "insert into CI_ACCT (ACCT_ID) values ('3300000002');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values ('3300000003', '3300000002', 'CAT_CORR', 'SAEND', 'O')");
		assertEquals("0\n", run("com.norritec.cm.domain.newConnection.algorithm.categoryCorrection.CmUpdateSAEndDate_Impl", "p0=RMVLREAD", "p1=MASTERSA",
				"setCase=3300000003"));
	}
}
