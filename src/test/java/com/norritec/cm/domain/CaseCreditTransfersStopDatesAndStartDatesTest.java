/*
 * Runs three algorithms under the cac package through the batch runner against an in-memory H2
 * database, each on a case in CT1 or CRPDCO. They move a deposit credit to another account, mark a
 * service point for a CR-TDCO case that has no effective date, and stop a deposit agreement for a
 * PDCO case. The shared setup creates SYSUSER, the NORTH division, INR, case type CT1 with OPEN,
 * and the MASTERSA characteristic type that the third test passes as a parameter. Each test checks
 * the rows that a trailing sql parameter reads back.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A deposit credit moved to another account beside an active deposit, a PDCO case stopping a deposit without a master
 * agreement, and a CR-TDCO case without an effective date, each case algorithm run through the runner on its rows.
 */
class CaseCreditTransfersStopDatesAndStartDatesTest {

	/**
	 * Sets the database URL and system datetime before the first execute call. The date part of
	 * this datetime is what the last test expects as the end date.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:caseCreditTransfersStopDatesAndStartDatesTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
				"insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT1')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT1', 'OPEN')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV')");
	}

	@AfterAll
	static void clear() {
		// Clears only the datetime property, so the database URL property remains set.
		System.clearProperty("host.system.datetime");
	}

	/**
	 * A stopped ACD-E agreement in credit 100 and an active ACD-NE one in credit 50: only the stopped one is offset, so
	 * only its 100 goes to the new account's excess credit agreement, not 150.
	 */
	@Test
	void onlyTheStoppedDepositsCreditGoesToTheOtherAccount() throws Exception {
		// The first account holds ACD-E with status 40 and a -100 transaction, and ACD-NE with
		// status 20 and a -50 transaction. The second account holds the ECSA agreement, which has
		// NO_OVERPAY_SW N and priority 90. The case's NEWACCT foreign key points at the second
		// account.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('NEWACCT', 'FKV'), ('ECSAMAP', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, NO_OVERPAY_SW, PAY_PRIORITY_FLG) values ('NORTH', 'ACD-E', 'Y', '10'), "
						+ "('NORTH', 'ACD-NE', 'Y', '10'), ('NORTH', 'ECSA', 'N', '90')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('ACDE'), ('ACDNE'), ('MTSE'), ('MTSNE'), ('TFR'), ('ENER')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8500000001', 'NORTH', 'INR'), ('8500000002', 'NORTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, CURRENCY_CD, START_DT) values "
						+ "('8500000011', '8500000001', 'NORTH', 'ACD-E', '40', 'INR', DATE '2025-01-01'), "
						+ "('8500000012', '8500000001', 'NORTH', 'ACD-NE', '20', 'INR', DATE '2025-01-01'), "
						+ "('8500000013', '8500000002', 'NORTH', 'ECSA', '20', 'INR', DATE '2025-01-01')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, BILL_ID, CURRENCY_CD) values "
						+ "('850000000101', '8500000011', 'AD', -100, -100, 'Y', ' ', 'INR'), ('850000000102', '8500000012', 'AD', -50, -50, 'Y', ' ', 'INR')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('8500000021', 'CT1', 'OPEN', '8500000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('8500000021', 'NEWACCT', 1, '8500000002')");
		// p1 to p5 and p7 name adjustment types, p6 is a comma-separated list of the two deposit
		// SA types, and p8 and p9 name the case characteristic and the mapping characteristic
		// type.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmAdjustCurrentAmntToOtherAccountPriorityWiseSa_Impl", "p0=NORTH", "p1=ENER",
				"p2=MTSNE", "p3=MTSE", "p4=ACDNE", "p5=ACDE", "p6=ACD-E,ACD-NE", "p7=TFR", "p8=NEWACCT", "p9=ECSAMAP", "setCase=8500000021",
				"sql=select SUM(CUR_AMT) AS TOTAL from CI_FT where SA_ID = '8500000013'");
		// The ECSA agreement's transactions must sum to -100.00, only the ACD-E credit. If
		// ACD-NE's -50 were included, the total would be -150.00.
		assertTrue(out.endsWith("TOTAL=-100.00\n(1 row)\n"), out);
	}

	/**
	 * A CR-TDCO case without an effective date characteristic: the service point gets its CR-TDCO mark and keeps its
	 * start date characteristic of 2026-01-01.
	 */
	@Test
	void aCaseWithoutAnEffectiveDateKeepsTheServicePointsStartDate() throws Exception {
		// CRTDEFDT is defined as a type, but the case has no row of it, which is the condition
		// under test. The agreement carries SAENNEN E and MASTERSA Y, and its service point
		// already has a CRTDSD value.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CRTDCO', 'ADV'), ('CRTDEFDT', 'ADV'), ('CRTDSD', 'ADV'), "
				+ "('SAENNEN', 'DFV')",
				"insert into CI_ACCT (ACCT_ID) values ('8100000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('8100000011', '8100000001', '20')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('8100000011', 'SAENNEN', DATE '2026-01-01', 'E'), "
						+ "('8100000011', 'MASTERSA', DATE '2026-01-01', 'Y')",
				"insert into CI_SP_TYPE (SP_TYPE_CD) values ('RES')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG, SP_TYPE_CD) values ('8100000031', 'R', 'RES')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('8100000041', '8100000011', '8100000031')",
				"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('8100000031', 'CRTDSD', DATE '2026-01-01', '2026-01-01')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('8100000021', 'CT1', 'OPEN', '8100000001')");
		// p1=Y is the value written for the p0 type CRTDCO, p2 names the start date
		// characteristic, and p3 names the effective date characteristic that the case lacks.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACCR_TDCOAddServicePointCharacteristics_Impl", "p0=CRTDCO", "p1=Y", "p2=CRTDSD",
				"p3=CRTDEFDT", "setCase=8100000021", "sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_SP_CHAR where SP_ID = '8100000031' order by 1");
		// Exactly two rows: the new CRTDCO Y row, and CRTDSD with its value unchanged. The missing
		// effective date adds no other row and does not overwrite the start date.
		assertTrue(out.endsWith("CHAR_TYPE_CD=CRTDCO | ADHOC_CHAR_VAL=Y\nCHAR_TYPE_CD=CRTDSD | ADHOC_CHAR_VAL=2026-01-01\n(2 rows)\n"), out);
	}

	/** A PDCO case whose account has no master agreement: its active ACD-E deposit is stopped on the system date. */
	@Test
	void aPdcoCaseWithoutMasterAgreementStopsTheDepositToday() throws Exception {
		// The deposit agreement has type ACD-E2 and status 20 and carries no MASTERSA
		// characteristic. The CRPDCO case has ACDADJ set to Y.
		execute("insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CRPDCO')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CRPDCO', 'OPEN')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('ACDADJ', 'DFV')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('D')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'ACD-E2', 'D')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8000000001', 'NORTH')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values "
						+ "('8000000011', '8000000001', 'NORTH', 'ACD-E2', '20', DATE '2025-01-01')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('8000000021', 'CRPDCO', 'OPEN', '8000000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('8000000021', 'ACDADJ', 1, 'Y')");
		// p0 to p3 name four security SA types, of which only ACD-E2 exists in this data. p5 is
		// the case type, and p6 and p7 name the characteristic types ACDADJ and MASTERSA.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACCRPDCOToStopDEPAndMTRSecuritySA_Impl", "p0=ACD-E2", "p1=ACD-NE2", "p2=MT-S-E2",
				"p3=MT-S-NE2", "p4=N", "p5=CRPDCO", "p6=ACDADJ", "p7=MASTERSA", "setCase=8000000021",
				"sql=select SA_STATUS_FLG, END_DT from CI_SA where SA_ID = '8000000011'");
		// The agreement's status flag becomes 40, and its END_DT is midnight of the day in the
		// host.system.datetime property.
		assertTrue(out.endsWith("SA_STATUS_FLG=40 | END_DT=2026-12-14 00:00:00\n(1 row)\n"), out);
	}
}
