/*
 * Seeds an in-memory H2 database with BatchModeTest.execute, runs each program by class name
 * through BatchModeTest.run with name=value arguments, and asserts on the text it returns. The
 * database URL and a fixed system date-time are set as system properties before any test, and only
 * the date-time is cleared afterwards.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A code with trailing blanks in an IN list of texts; the key of CM_PAY_DIST that the project's insert leaves out. */
class InListBlanksAndGeneratedDistributionKeysTest {

	@BeforeAll
	static void database() {
		// A database name of its own keeps these rows apart from other test classes' in-memory H2
		// databases.
		System.setProperty("host.db.url", "jdbc:h2:mem:inListBlanksAndGeneratedDistributionKeysTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		// Removes the pinned date-time after the last test; the URL property stays set.
		System.clearProperty("host.system.datetime");
	}

	/** CmReConnCaseRegValidation_Impl writes its third agreement type as 'EDOM ' in its IN list: p3=EDOM finds the EDOM agreement's 300 over 100. */
	@Test
	void aCodeWithATrailingBlankInAnInListFindsTheStoredCode() throws Exception {
		// One account, one active ('20') EDOM agreement with a frozen FT of 300, and a case on the
		// account, the one passed as setCase.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7700000001', 'PVVNL', 'INR')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('PVVNL', 'EDOM')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7700000002', '7700000001', 'PVVNL', 'EDOM', '20')",
				"insert into CI_FT (FT_ID, SA_ID, CUR_AMT, TOT_AMT, FREEZE_SW, REDUNDANT_SW, NOT_IN_ARS_SW) values ('7700000003', '7700000002', 300, 300, 'Y', 'N', 'N')",
				"insert into CI_CASE (CASE_ID, ACCT_ID) values ('7700000004', '7700000001')");
		String out = run("com.norritec.cm.domain.reConnection.CmReConnCaseRegValidation_Impl", "p0=100", "p3=EDOM", "setCase=7700000004");
		// Message 90235 must carry the agreement's 300; the full output is the failure text.
		assertTrue(out.contains("90235 [300]"), out);
	}

	/** A payment of 300: S1 arrears 100 and 50 and current 10, S2 arrears 40 and current 20, each a CM_PAY_DIST row with its own key; 80 is left over. */
	@Test
	void eachDistributionRowGetsAGeneratedKey() throws Exception {
		// The FT rows with a null ARS_DT are the current charges. LT-DOM has PAY_PRIORITY_FLG 10
		// and LT-COM has 20, which matches S1's entry coming before S2's.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('SAENNEN')", "insert into CI_ACCT (ACCT_ID) values ('A1')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, PAY_PRIORITY_FLG) values ('PVVNL', 'LT-DOM', '10'), ('PVVNL', 'LT-COM', '20')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'LT-DOM', 'SAENNEN', 1, 'E'), ('PVVNL', 'LT-COM', 'SAENNEN', 1, 'E')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('S1', 'A1', 'PVVNL', 'LT-DOM', '20'), ('S2', 'A1', 'PVVNL', 'LT-COM', '20')",
				"insert into CI_FT (FT_ID, SA_ID, CUR_AMT, ARS_DT, FREEZE_SW, REDUNDANT_SW) values ('F1', 'S1', 100, DATE '2026-10-15', 'Y', 'N'),"
						+ " ('F2', 'S1', 50, DATE '2026-11-14', 'Y', 'N'), ('F3', 'S1', 10, null, 'Y', 'N'), ('F4', 'S2', 40, DATE '2026-11-14', 'Y', 'N'), ('F5', 'S2', 20, null, 'Y', 'N')",
				"insert into CI_PAY (PAY_ID, ACCT_ID, PAY_AMT) values ('P1', 'A1', 300)");
		String out = run("com.norritec.cm.domain.collection.algorithm.CmPaymentDistributionOnSAPriorityAndAge_Impl", "setAccount=A1", "setPayment=P1", "setCreditAmount=300",
				"sql=select SA_ID, listagg(PAY_AMT, ',') within group (order by DIST_ID) AMTS, count(distinct DIST_ID) KEYS from CM_PAY_DIST group by SA_ID order by 1");
		// S1 takes 100 + 50 + 10 = 160 and S2 takes 40 + 20 = 60, leaving 300 − 220 = 80. KEYS
		// equals the row counts, 3 and 2, so no two rows shared a DIST_ID.
		assertTrue(out.contains("\ngetExcessCreditAmountPaid=80\ngetIsDebitOrCredit=C\n") && out.contains("{CreditAmount=160, ServiceAgreement=ServiceAgreement(S1)}, "
				+ "{CreditAmount=60, ServiceAgreement=ServiceAgreement(S2)}") && out.endsWith("SA_ID=S1 | AMTS=100,50,10 | KEYS=3\nSA_ID=S2 | AMTS=40,20 | KEYS=2\n(2 rows)\n"), out);
	}
}
