package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The processing fee monitor of a case whose account paid nothing, the OPAC batch's own history rows, the ASD review rows in
 * error, an SBM upload file that fails, and the AMR date extract run again or on a row with a null column.
 */
class FeeMonitorReviewRowsAndAmrExtractTest {

	private static final String AMR = "insert into CM_AMR_DATA (ACCT_ID, SP_ID, PREM_ID, CIS_DIVISION, BADGE_NBR, SERIAL_NBR, MFG_CD, CMSTCD, SCHDATE,"
			+ " STAT_FLG, MONTH_YEAR) values ";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:feeMonitorReviewRowsAndAmrExtractTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** No frozen payment: a down payment of 500 keeps the case in its status, one of 0 lets it go. */
	@Test
	void aFeeNotPaidAtAllKeepsTheCase() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_DOWNP', 'ADV')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('FEE')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('FEE', 'CM_REGFE')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7110000001', 'NORTH', 'INR'), ('7110000002', 'NORTH', 'INR')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7110000031', 'FEE', 'CM_REGFE', '7110000001'),"
						+ " ('7110000032', 'FEE', 'CM_REGFE', '7110000002')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7110000031', 'CM_DOWNP', 1, '500'),"
						+ " ('7110000032', 'CM_DOWNP', 1, '0')");
		assertEquals("1\nerror: Message 90000-90209 [Processing Fee is not paid]\n",
				run("com.norritec.cm.domain.admin.caseType.Cm_PayMonitor_Impl", "setCase=7110000031"));
		assertEquals("0\ngetLastPaymentDateandAmount={}\n", run("com.norritec.cm.domain.admin.caseType.Cm_PayMonitor_Impl", "setCase=7110000032"));
	}

	/** Of an OPAC account's history rows only the pending one (P) is marked K; the billed one (B) stays. */
	@Test
	void opacMarksOnlyThePendingHistoryRows() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('2110000001')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('2110000001', 'CM_OPAC', DATE '2020-01-01', 'Y')",
				"insert into CM_MTR_RD_STG_HIST (ACCT_ID, BILL_STATUS_FLG) values ('2110000001', 'P'), ('2110000001', 'B')");
		String out = run("com.norritec.cm.domain.batch.CM_EXOPAC", "processDate=2026-12-15",
				"sql=select BILL_STATUS_FLG from CM_MTR_RD_STG_HIST where ACCT_ID = '2110000001' order by 1");
		assertTrue(out.endsWith("1 units processed, 1 committed, 0 in error\nBILL_STATUS_FLG=B\nBILL_STATUS_FLG=K\n(2 rows)\n"), out);
	}

	/** 100 review rows already in error (E) do not fill the run's cap of 100: the pending account is taken, and its failure is an error. */
	@Test
	void reviewRowsInErrorLeaveRoomForPendingOnes() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4110000001', 'NORTH', 'INR')",
				"insert into CM_ASD_REVIEW (ACCT_ID, ASD_STATUS, CURR_REQ_SEC, BATCH_STATUS) select '42' || LPAD(X, 8, '0'), 'RECOVERABLE', 1000, 'E'"
						+ " from SYSTEM_RANGE(1, 100)",
				"insert into CM_ASD_REVIEW (ACCT_ID, ASD_STATUS, CURR_REQ_SEC) values ('4110000001', 'RECOVERABLE', 1000)");
		String out = run("com.norritec.cm.domain.batch.CM_AsdReviewBatch", "processDate=2026-12-15");
		assertTrue(out.contains("batch run 1: 0 units processed, 0 committed, 1 in error\nunit error: unit 4110000001: "), out);
	}

	/** An SBM file whose second row fails in validation goes to the error folder, not to the completed one. */
	@Test
	void aFailedSbmFileGoesToTheErrorFolder(@TempDir Path folder) throws Exception {
		Files.writeString(Files.createDirectories(folder.resolve("pending")).resolve("U2.dat"), "D1,U,B1,2026-12-10 10:00:00,0,1,MACH01,USER01\nX,Y\n");
		String out = run("com.norritec.cm.domain.batch.CMsbmDataUploadBatch", "batchCode=SBMUPLD", "dCryptSwitch=off", "populateSiteInfo=N", "version=14",
				"featueConfigForEandD=X", "pendingfileDir=" + folder.resolve("pending"), "inProgressfileDir=" + Files.createDirectories(folder.resolve("work")),
				"errorfileDir=" + Files.createDirectories(folder.resolve("err")), "comPletedfileDir=" + Files.createDirectories(folder.resolve("done")));
		assertTrue(out.contains("0 units processed, 0 committed, 1 in error") && Files.exists(folder.resolve("err/U2.dat"))
				&& !Files.exists(folder.resolve("done/U2.dat")), out);
	}

	/** Run twice on the same file name, the extract holds one header block and its rows once. */
	@Test
	void aRerunRewritesTheAmrExtract(@TempDir Path folder) throws Exception {
		execute(AMR + "('3110000001', '3110000021', '3110000011', 'MVVNL', 'B31', 'S31', 'LNT', 'LMV1', '10-12-2026', 'P', '11-2026')");
		for (int i = 0; i < 2; i++) {
			String out = run("com.norritec.cm.domain.batch.CmAMRDateForBillingNew", "processDate=2026-12-15", "OutputFileName=amr.csv",
					"OutputFilePath=" + folder, "statFlag=P", "monthYear=11-2026");
			assertTrue(out.contains("1 units processed, 1 committed, 0 in error"), out);
		}
		assertEquals("syncAMRDateforBillingData;;\nsyncAMRDateforBillingData;CIS Division;AccountId;PremisesID;ServicePointID;Manufacturer;"
				+ "SerialNumber;ReadDateTime;BadgeNumber;BillingSupplyType\nsyncAMRDateforBillingData;MVVNL;3110000001;3110000011;3110000021;LNT;S31;"
				+ "10-12-2026;B31;LMV1\n", Files.readString(folder.resolve("amr.csv")));
	}

	/** A row without a badge number stops the extract with an error, where it ended with a cut file and no error. */
	@Test
	void aRowWithANullColumnFailsTheAmrExtract(@TempDir Path folder) throws Exception {
		execute(AMR + "('3120000001', '3120000021', '3120000011', 'MVVNL', null, 'S32', 'LNT', 'LMV1', '10-12-2026', 'P', '10-2026')");
		String out = run("com.norritec.cm.domain.batch.CmAMRDateForBillingNew", "processDate=2026-12-15", "OutputFileName=amr.csv",
				"OutputFilePath=" + folder, "statFlag=P", "monthYear=10-2026");
		assertTrue(out.startsWith("1\nerror: Message 90000-10000 [Exception from Fetch Data Block "), out);
	}
}
