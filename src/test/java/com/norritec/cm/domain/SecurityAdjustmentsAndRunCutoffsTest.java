package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The additional security adjustment of an account with two pending rows or without an LPSC agreement, and the one cutoff row
 * a run of the person extracts leaves with two threads.
 */
class SecurityAdjustmentsAndRunCutoffsTest {

	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, TOT_TO_BILL_AMT) values ";
	private static final String FT = "insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT) values ";
	private static final String PENDING = "insert into CM_SEC_DEP_ADJ (ACCT_ID, CIS_DIVISION, STATUS) values ";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:securityAdjustmentsAndRunCutoffsTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'PV-DEP', 'M', 'CD'),"
				+ " ('PVVNL', 'PV-LPSC', 'L', null), ('PVVNL', 'PV-ELEC', 'E', null)", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('XFER'), ('SYNC')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** An account with two pending rows is settled once: both rows end completed, not rejected by a second unit. */
	@Test
	void twoPendingRowsOfAnAccountAreSettledOnce() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4500000001', 'PVVNL', 'INR')",
				SA + "('4510000002', '4500000001', 'PVVNL', 'PV-DEP', '20', 500), ('4510000003', '4500000001', 'PVVNL', 'PV-LPSC', '20', null)",
				FT + "('450000000001', '4510000002', 'PS', -500, -500), ('450000000002', '4510000003', 'BX', 600, 600)",
				PENDING + "('4500000001', 'PVVNL', 'P'), ('4500000001', 'PVVNL', 'P')");
		String out = run("com.norritec.cm.domain.batch.CmAdditionalSecurityAdjustment", "accountId=4500000001",
				"sql=select STATUS, count(*) N from CM_SEC_DEP_ADJ where ACCT_ID = '4500000001' group by STATUS");
		assertTrue(out.endsWith("1 units processed, 1 committed, 0 in error\nSTATUS=C | N=2\n(1 row)\n"), out);
	}

	/** Without an LPSC agreement the security amount comes from the utility agreement, with no null pointer error. */
	@Test
	void anAccountWithoutLpscAgreementIsSettledFromTheUtilityAgreement() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4600000001', 'PVVNL', 'INR')",
				SA + "('4610000002', '4600000001', 'PVVNL', 'PV-DEP', '20', 500), ('4610000003', '4600000001', 'PVVNL', 'PV-ELEC', '20', null)",
				FT + "('460000000001', '4610000002', 'PS', -500, -500), ('460000000002', '4610000003', 'BX', 600, 600)",
				PENDING + "('4600000001', 'PVVNL', 'P')");
		String out = run("com.norritec.cm.domain.batch.CmAdditionalSecurityAdjustment", "accountId=4600000001",
				"sql=select SA_ID, ADJ_AMT from CI_ADJ where SA_ID like '461%' and ADJ_TYPE_CD = 'XFER' order by 1");
		assertTrue(out.endsWith("0 in error\nSA_ID=4610000002 | ADJ_AMT=500\nSA_ID=4610000003 | ADJ_AMT=-500\n(2 rows)\n"), out);
	}

	/** A SYNC adjustment that can't be made puts the unit in error: the row stays pending and nothing is transferred. */
	@Test
	void aFailedSyncAdjustmentStopsTheUnit() throws Exception {
		execute("delete from CI_ADJ_TYPE where ADJ_TYPE_CD = 'SYNC'", "insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4700000001', 'PVVNL', 'INR')",
				SA + "('4710000002', '4700000001', 'PVVNL', 'PV-DEP', '20', 500), ('4710000003', '4700000001', 'PVVNL', 'PV-LPSC', '20', null)",
				FT + "('470000000001', '4710000002', 'PS', -500, -500), ('470000000002', '4710000003', 'BX', 600, 600)",
				PENDING + "('4700000001', 'PVVNL', 'P')");
		try {
			String out = run("com.norritec.cm.domain.batch.CmAdditionalSecurityAdjustment", "accountId=4700000001",
					"sql=select STATUS, (select count(*) from CI_ADJ where SA_ID like '471%') N from CM_SEC_DEP_ADJ where ACCT_ID = '4700000001'");
			assertTrue(out.endsWith("1 in error\nunit error: unit 4700000001: Message 11001-401\nSTATUS=P | N=0\n(1 row)\n"), out);
		} finally {
			execute("insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('SYNC')");
		}
	}

	/** A run with two threads leaves one cutoff row, so the next run's audit query still finds a single cutoff. */
	@Test
	void aRunWithTwoThreadsLeavesOneCutoffRow() throws Exception {
		for (String job : new String[] { "CmPerInfo", "CmPerInfoHV", "CmPerInfoNonSBM" }) {
			run("com.norritec.cm.domain.batch." + job, "threadCount=2", "OutputFilePath=/nonexistent", "OutputFileName=x");
			String out = run("com.norritec.cm.domain.batch." + job, "threadCount=2", "OutputFilePath=/nonexistent", "OutputFileName=x",
					"sql=select BATCH_NBR from CM_BATCH_RUN where BATCH_CD = '" + job + "' order by 1");
			assertTrue(out.endsWith("0 in error\nBATCH_NBR=1\nBATCH_NBR=2\n(2 rows)\n"), job + ": " + out);
		}
	}
}
