/*
 * Runs two jobs on this class's H2 database under a fixed system date-time. A disconnection
 * case-type algorithm copies one defaulter row into the sync table with a transaction id built
 * from account, case and clock, and removes the defaulter rows. A security-adjustment batch then
 * builds a bill generator's adjustments; an adjustment already linked to a generator through its
 * entity must not be added again. Each test checks the rows through a trailing sql= query.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The receiving system's OK to a smart meter's disconnection request, the disconnection sync's
 * transaction id, and a generator's adjustments in the table the code's SQL reads.
 */
class SyncWidthsGeneratorAdjustmentsAndRequestStatusesTest {

	/**
	 * The fixed date-time becomes part of the expected transaction id, so it must be set before
	 * any run.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:syncWidthsGeneratorAdjustmentsAndRequestStatusesTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void systemDateTime() {
		// Only the clock is cleared. The database URL is replaced by the next class that sets its
		// own.
		System.clearProperty("host.system.datetime");
	}

	/** The disconnection request is answered OK: the first defaulter row is copied with the account, case and date-time id, and both go. */
	@Test
	void disconnectionAnsweredOkCopiesTheDefaulterRowWithItsTransactionId() throws Exception {
		// The case has status SENT, and the account has two defaulter rows, for badges SM1 and
		// SM2.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_ACCT (ACCT_ID) values ('A000000001')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CMDISC')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CMDISC', 'SENT')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('C000000001', 'A000000001', 'CMDISC', 'SENT')",
				"insert into CM_DEFAULTER_LIST (ACCT_ID, ARREAR, BADGE_NBR, LMV, ARREAR_MONTHS, DATETIME, LOAD, MTR_CONFIG_ID, SDO_CODE, SP_ID) values"
						+ " ('A000000001', 1500, 'SM1', 'L', 3, TIMESTAMP '2026-12-01 09:00:00', 2, 'MC1', 'S', 'SP1'),"
						+ " ('A000000001', 700, 'SM2', 'L', 2, TIMESTAMP '2026-12-02 09:00:00', 2, 'MC2', 'S', 'SP2')");
		// The REST subquery counts the defaulter rows left after the job.
		String out = run("com.norritec.cm.domain.admin.caseType.CmRcDcOutBound_Impl", "setCase=C000000001",
				"sql=select TRANS_ID, STATUS, BADGENUMBER, (select count(*) from CM_DEFAULTER_LIST) REST from CM_SMPOSTPAID_DISC_SYNC");
		// Trace: TRANS_ID is account A000000001, then case C000000001, then the fixed date-time's
		// digits without separators. Only SM1's row is copied, with status I, and REST=0 shows
		// both defaulter rows gone.
		assertTrue(out.endsWith("TRANS_ID=A000000001C00000000120261214100000 | STATUS=I | BADGENUMBER=SM1 | REST=0\n(1 row)\n"), out);
	}

	/** An adjustment put on a generator through its entity stays off the generator the batch makes through the business object. */
	@Test
	void adjustmentOnAGeneratorIsLeftOutOfTheNextGenerator() throws Exception {
		// One account with a deposit agreement holding a -500 PS transaction and a late-payment
		// agreement holding a 600 BX transaction. Adjustment A00000000009, of 40 with status 50,
		// is on the late-payment agreement, and a pending generator exists.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4000000001', 'PVVNL', 'INR')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'PV-DEP', 'M', 'CD'), ('PVVNL', 'PV-LPSC', 'L', null)",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, TOT_TO_BILL_AMT) values"
						+ " ('4100000002', '4000000001', 'PVVNL', 'PV-DEP', '20', 500), ('4100000003', '4000000001', 'PVVNL', 'PV-LPSC', '20', null)",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT) values ('FT0000000001', '4100000002', 'PS', -500, -500),"
						+ " ('FT0000000002', '4100000003', 'BX', 600, 600)",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('XFER'), ('SYNC')",
				"insert into CM_SEC_DEP_ADJ (ACCT_ID, CIS_DIVISION, STATUS) values ('4000000001', 'PVVNL', 'P')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD, ADJ_STATUS_FLG, ADJ_AMT) values ('A00000000009', '4100000003', 'XFER', '50', 40)",
				"insert into C1_OFFCYC_BGEN (OFFCYC_BGEN_ID, ACCT_ID, OFFCYC_BGEN_STAT_FLG) values ('8000000001', '4000000001', 'PENDING')");
		// Linking the adjustment to the pending generator through its entity leaves one row in
		// C1_OFFCYC_BGEN_ADJ before the batch runs.
		run("com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment", "action=add", "id.ADJ_ID=A00000000009",
				"id.OFFCYC_BGEN_ID=8000000001");
		// OLD counts the rows for the seeded adjustment, and ALL_ROWS counts every row.
		String out = run("com.norritec.cm.domain.batch.CmSecurityAdjustmentForPrepaidConsume", "sql=select (select count(*) from C1_OFFCYC_BGEN_ADJ"
				+ " where ADJ_ID = 'A00000000009') OLD, count(*) ALL_ROWS from C1_OFFCYC_BGEN_ADJ");
		// OLD stays 1, so the batch did not link that adjustment again. The other three of the
		// four rows were added by the batch.
		assertTrue(out.endsWith("OLD=1 | ALL_ROWS=4\n(1 row)\n"), out);
	}
}
