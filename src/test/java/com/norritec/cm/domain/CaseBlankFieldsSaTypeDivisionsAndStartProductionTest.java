/*
 * Runs three case algorithms through the batch runner against an in-memory H2 database: the supply
 * type code monitor on a case without a purpose of supply, the agreement validation when the SA
 * type code is defined in two divisions, and the posting of case data onto an agreement. The
 * shared setup defines the DVVNL and PVVNL divisions, both with an LT-DOM SA type, and the CM-NC
 * case type in PENDING status. Each test adds its own account, agreement and case rows and checks
 * the first line of the runner output. In these tests that first line is 0 when the algorithm
 * passes and 1 when it reports an error.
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
 * Case algorithms through the runner: the ST type code check on a case without a purpose of supply, the SA check
 * with an SA type code of two divisions, and a predefined start-production value posted to the agreement.
 */
class CaseBlankFieldsSaTypeDivisionsAndStartProductionTest {

	/**
	 * Sets the database URL and system datetime before any execute call, then inserts the rows
	 * that all three tests share.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:caseBlankFieldsSaTypeDivisionsAndStartProductionTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// LT-DOM is inserted under both divisions, so the SA type key is only unique together with
		// its division; the second test depends on this.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DVVNL')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('DVVNL', 'LT-DOM', 'E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-NC')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-NC', 'PENDING')");
	}

	@AfterAll
	static void clear() {
		// Clears only the datetime property; host.db.url stays set.
		System.clearProperty("host.system.datetime");
	}

	/** A residential case with ST code 10, load 2, phase and metered status but no purpose of supply: its blank-field error. */
	@Test
	void aCaseWithoutPurposeOfSupplyGetsTheBlankFieldError() throws Exception {
		// Six characteristic types are defined, but the case has rows only for STTYPE (10), LOAD
		// (ad hoc 2), MTRD (Y) and PHASE (1PH). There is no PURPOSE row, which is the one gap the
		// monitor should report. The account's CONST characteristic DOMESTIC is the only
		// account-level value.
		execute("insert into CI_CUST_CL (CUST_CL_CD) values ('DV-RES')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD) values ('7300000001', 'DVVNL', 'DV-RES')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PURPOSE', 'DFV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('STTYPE', 'DFV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LOAD', 'ADV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MTRD', 'DFV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PHASE', 'DFV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CONST', 'DFV')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7300000001', 'CONST', DATE '2020-01-01', 'DOMESTIC')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7300000031', 'CM-NC', 'PENDING', '7300000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('7300000031', 'STTYPE', 1, '10', ' ')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('7300000031', 'LOAD', 1, ' ', '2')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('7300000031', 'MTRD', 1, 'Y', ' ')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('7300000031', 'PHASE', 1, '1PH', ' ')");
		// p0 to p3 and p7 name the characteristic types the monitor reads, and p4 to p6 are YES/NO
		// switches passed as given.
		String out = run("com.norritec.cm.domain.admin.caseType.CMSTTypeCodeMonitor_Impl", "p0=PURPOSE", "p1=STTYPE", "p2=LOAD", "p3=MTRD",
				"p4=YES", "p5=NO", "p6=NO", "p7=PHASE", "setCase=7300000031");
		// The expected output has 1 as its first line plus message 90305, whose text names the
		// missing field Purpose Of Supply.
		assertTrue(out.startsWith("1\n") && out.contains("90305 [Purpose Of Supply]"), out);
	}

	/** LT-DOM exists in DVVNL and PVVNL; the DVVNL account's one active LT-DOM agreement passes the check. */
	@Test
	void oneActiveAgreementPassesWhenItsTypeCodeIsInTwoDivisions() throws Exception {
		// The account belongs to DVVNL and has a single agreement of type LT-DOM, although an
		// LT-DOM row also exists for PVVNL.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7200000001', 'DVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7200000011', '7200000001', 'DVVNL', 'LT-DOM', '20')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7200000031', 'CM-NC', 'PENDING', '7200000001')");
		String out = run("com.norritec.cm.domain.admin.caseType.CM_SaValidation_Impl", "setCase=7200000031");
		// A result of 0 means the check found exactly one matching active agreement, not two from
		// the doubled type code.
		assertTrue(out.startsWith("0\n"), out);
	}

	/** A case's predefined start-production value (STPRODD, PROD1) becomes the agreement's characteristic. */
	@Test
	void predefinedStartProductionReachesTheAgreement() throws Exception {
		// The 18 names map to parameters p0 to p17, and index 12, "NO", is a plain value rather
		// than a characteristic type.
		String[] types = { "TOTLOAD", "CAPACITY", "STPRODD", "TYPEPH", "RATIO", "EMERSVC", "PSTTFR2", "STCODE", "LOADUNIT", "PURPSUP", "STDTSUP",
				"ENDTSUP", "NO", "ZONE", "CIRCLE", "DIVISION", "SUBDIV", "EDEXMFLG" };
		// The array has two extra slots: index 0 holds the class name and the last index holds
		// setCase. With 18 types that makes 20 slots, with p0 to p17 in indices 1 to 18 and
		// setCase in index 19.
		String[] parameters = new String[types.length + 2];
		parameters[0] = "com.norritec.cm.domain.admin.caseType.CMPostCaseDataToSASP_Impl";
		for (int i = 0; i < types.length; i++) {
			// Skips only index 12, so no characteristic type named NO is created, but p12=NO is
			// still passed.
			if (i != 12) {
				// merge with key upserts on CHAR_TYPE_CD, so a type code that already exists would
				// not fail the insert.
				execute("merge into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) key (CHAR_TYPE_CD) values ('" + types[i] + "', 'DFV')");
			}
			parameters[i + 1] = "p" + i + "=" + types[i];
		}
		parameters[types.length + 1] = "setCase=7400000004";
		// The premise, the service point, the agreement's account and the case all belong to
		// PVVNL. The case references both the account and the premise, and its only characteristic
		// is STPRODD with the predefined value PROD1.
		execute("insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('7400000001', 'PVVNL')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('7400000002', '7400000001')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7400000000', 'PVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7400000003', '7400000000', 'PVVNL', 'LT-DOM', '20')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ('7400000004', 'CM-NC', 'PENDING', '7400000000', '7400000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('7400000004', 'STPRODD', 1, 'PROD1', ' ')");
		// The array is passed as run's varargs, so it reads the same as the separate arguments in
		// the other tests.
		assertTrue(run(parameters).startsWith("0\n"));
		// A second run with only an sql parameter reads CI_SA_CHAR. The output must match exactly:
		// a status line of 0, then a single STPRODD row with PROD1 on the agreement.
		assertEquals("0\nSA_ID=7400000003 | CHAR_TYPE_CD=STPRODD | CHAR_VAL=PROD1\n(1 row)\n",
				run("sql=select SA_ID, CHAR_TYPE_CD, CHAR_VAL from CI_SA_CHAR where SA_ID = '7400000003'"));
	}
}
