/*
 * Runs three routines against an in-memory H2 database with a fixed system clock. A payment cancel
 * must leave its tender unchanged when it fails. A theft untag must raise an error on a date it
 * cannot parse. A smart meter sync must mark an account whose only service point is inactive. Each
 * test inserts its own rows under a distinct id prefix (593…, 594…, 595…) because the database
 * lives for the whole class. The checks read the text returned by run, and one test queries the
 * database afterwards with a second, sql-only run.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A payment cancel that fails after its tender is cancelled, an untag whose date does not parse, and a smart meter account without an active service point, through the runner. */
class FailedCancelsUntagDatesAndAccountsWithoutServicePointTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:failedCancelsUntagDatesAndAccountsWithoutServicePointTest");
		// Fixes the system clock at 2026-12-14 10:00 for every test in the class.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// Seeds division NORTH, which the accounts and the agreement below refer to.
		rows("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')");
	}

	@AfterAll
	static void clear() {
		// Clears the fixed clock once the class finishes, so it does not carry over into other
		// test classes.
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Splits on every semicolon, so no literal in these statements may contain one.
	 */
	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** A PR002 payment event whose tender has no payment: the cancel fails after the tender's cancel, which is rolled back (still 25), not left at 60. */
	@Test
	void failedPaymentCancelLeavesItsTenderAsItWas() throws Exception {
		// The tender has amount 300, status 25, payor 5930000002 and reference R3. It is linked to
		// a PR002 online payment with transmit T3 and batch B3, but there is no payment row for
		// it.
		rows("insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, TNDR_SRCE_TYPE_FLG) values ('ONLINE', 'ONLN');"
				+ "insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD) values ('5930000091', 'ONLINE');"
				+ "insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('593000000031', DATE '2026-12-10');"
				+ "insert into CI_PAY_TNDR (PAY_TENDER_ID, PAY_EVENT_ID, TENDER_TYPE_CD, TNDR_CTL_ID, TENDER_AMT, PAY_TENDER_STATUS_FLG, PAYOR_ACCT_ID, EXT_REFERENCE_ID)"
				+ " values ('593000000041', '593000000031', 'CASH', '5930000091', 300, '25', '5930000002', 'R3');"
				+ "insert into CM_ONLINE_PAYMENT (ONLINE_PAY_ID, ACCT_ID, EXT_REFERENCE_ID, EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, PAY_AMT, PAY_EVENT_ID, STATUS_FLG)"
				+ " values ('593000000001', '5930000002', 'R3', 'PR002', 'T3', 'B3', 300, '593000000031', 'C')");
		// The inputs repeat the online payment row's reference, transmit id, batch id, amount,
		// customer and date, so that row is the one that gets cancelled.
		String out = run("com.norritec.cm.domain.payment.businessService.CmCcbPaymentCancel", "action=read", "EXT_REFERENCE_ID=R3", "EXT_TRANSMIT_ID=T3",
				"EXT_BATCH_ID=B3", "TOT_TNDR_CTL_AMT=300", "CUST_ID=5930000002", "ACCOUNTING_DT=2026-12-10");
		assertTrue(out.contains("error: NullPointerException"), out);
		// A separate sql-only run reads the tender after the failure, and it must still hold
		// status 25.
		assertEquals("0\nPAY_TENDER_STATUS_FLG=25\n(1 row)\n", run("sql=select PAY_TENDER_STATUS_FLG from CI_PAY_TNDR where PAY_TENDER_ID = '593000000041'"));
	}

	/** UNTAG of an open THFT alert with CMTAGDT 2026-12-01 (not dd/MM/yyyy) is an error, not a case that moves on with the alert still open. */
	@Test
	void untagWithUnparsableDateIsAnError() throws Exception {
		// CMTAGMAP maps THEFT to the description THFT, which matches the open alert type. The case
		// tags THEFT with the ISO date 2026-12-01.
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMTAG', 'ADV');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMTAGDT', 'ADV');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMTAGMAP', 'DFV');"
				+ "insert into CI_CHAR_VAL (CHAR_TYPE_CD, CHAR_VAL) values ('CMTAGMAP', 'THEFT');"
				+ "insert into CI_CHAR_VAL_L (CHAR_TYPE_CD, CHAR_VAL, LANGUAGE_CD, DESCR) values ('CMTAGMAP', 'THEFT', 'ENG', 'THFT');"
				+ "insert into CI_ALERT_TYPE (ALERT_TYPE_CD) values ('THFT');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('5940000001', 'NORTH', 'INR');"
				+ "insert into CI_ACCT_ALERT (ALERT_TYPE_CD, ACCT_ID, START_DT) values ('THFT', '5940000001', DATE '2026-11-01');"
				+ "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('5940000011', 'THEFT', 'OPEN', '5940000001');"
				+ "insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('5940000011', 'CMTAG', 1, 'THEFT');"
				+ "insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('5940000011', 'CMTAGDT', 1, '2026-12-01')");
		String out = run("com.norritec.cm.domain.theft.CmTagTheft_Impl", "p0=UNTAG", "setCase=5940000011");
		// The assertion expects a DateFormatParseException wrapped in a RuntimeException, not a
		// status change.
		assertTrue(out.contains("error: RuntimeException: com.norritec.base.api.datatypes.DateFormatParseException"), out);
	}

	/** A 1PHSTSM meter installed at a service point of status I (no C or R one): no lookup of a blank service point, and the account gets CM-ISYNC Y. */
	@Test
	void smartMeterAccountWithoutActiveServicePointIsMarked() throws Exception {
		// The only service point is in status I. A 1PHSTSM meter is installed there through the
		// meter history row.
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM-ISYNC', 'ADV');"
				+ "insert into CI_PER (PER_ID) values ('5950000001'); insert into CI_PREM (PREM_ID) values ('5950000002');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('5950000003', 'NORTH', 'INR');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('5950000004', '5950000003', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR');"
				+ "insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG) values ('5950000005', '5950000002', 'I');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5950000006', '5950000004', '5950000005');"
				+ "insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('5950000007', '1PHSTSM');"
				+ "insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('5950000008', '5950000007');"
				+ "insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('5950000009', '5950000005', '5950000008');"
				+ "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID, PER_ID) values ('5950000011', 'SYNC', 'OPEN', '5950000003', '5950000002', '5950000001')");
		String out = run("com.norritec.cm.domain.meterManagement.Cm_updateCharsEDate_For1PHSTSM_Impl", "p0=1PHSTSM", "setCase=5950000011",
				"sql=select ADHOC_CHAR_VAL from CI_ACCT_CHAR where ACCT_ID = '5950000003' and CHAR_TYPE_CD = 'CM-ISYNC'");
		// The single CM-ISYNC row must hold Y.
		assertTrue(out.endsWith("\nADHOC_CHAR_VAL=Y\n(1 row)\n"), out);
	}
}
