package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Rows a job must leave as they are: a field activity completed before a case cancels its pending ones, a device test named by a case
 * characteristic of another type, a GIS staging row completed by an earlier run; each job run through the runner on its rows.
 */
class CompletedActivitiesDeviceTestsAndGisRowsLeftAloneTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:completedActivitiesDeviceTestsAndGisRowsLeftAloneTest");
	}

	/**
	 * Case 8200000003 logs MTR-RPLC-REQ: of the two MTR_REP activities on the premise's service point, the pending one is cancelled
	 * with reason OTHERS and the completed one keeps its blank reason.
	 */
	@Test
	void caseCancelsPendingActivitiesAndGivesOnlyThemTheReason() throws Exception {
		execute("insert into CI_PREM (PREM_ID) values ('8200000001')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG, INSTALL_DT) values ('8200000002', '8200000001', 'R', DATE '2026-01-01')",
				"insert into CI_FA_TYPE (FA_TYPE_CD) values ('MTR_REP'), ('MTR_NREP')",
				"insert into CI_FA_CAN_RSN (FA_CAN_RSN_CD) values ('OTHERS')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, PREM_ID) values ('8200000003', 'MTRCASE', 'MTR-RPLC-REQ', '8200000001')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, CASE_STATUS_CD) values ('8200000003', 1, 'MTR-RPLC-REQ')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID, FA_STATUS_FLG, CAN_RSN_CD) values ('8200000011', 'MTR_REP', '8200000002', 'P', ' '),"
						+ " ('8200000012', 'MTR_REP', '8200000002', 'C', ' ')");
		String out = run("com.norritec.cm.domain.fieldwork.algorithm.CmCancelFaUsingCaseLog_Impl", "p0=MTR-RPL-NTRQ", "p1=MTR-RPLC-REQ", "p2=MTR_REP",
				"p3=MTR_NREP", "setCase=8200000003", "sql=select FA_ID, FA_STATUS_FLG, CAN_RSN_CD from CI_FA where SP_ID = '8200000002' order by 1");
		assertTrue(out.endsWith("FA_ID=8200000011 | FA_STATUS_FLG=X | CAN_RSN_CD=OTHERS\nFA_ID=8200000012 | FA_STATUS_FLG=C | CAN_RSN_CD= \n(2 rows)\n"),
				out);
	}

	/**
	 * Case 8100000001's DV_T_ID characteristic names no device test; its REMARK characteristic holds the id of test 8100000012,
	 * which stays unposted (P).
	 */
	@Test
	void deviceTestIsTakenOnlyFromTheConfiguredCharacteristic() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DV_T_ID', 'ADV'), ('REMARK', 'ADV')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('8100000001', 'DVTEST', 'OPEN')",
				"insert into CI_DV_TEST (DV_TEST_ID, DV_TEST_STAT_FLG) values ('8100000012', 'P')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('DV_T_ID', '8100000001', 1, 'NOTATEST'),"
						+ " ('REMARK', '8100000001', 1, '8100000012')");
		String out = run("com.norritec.cm.domain.item.device.algorithm.CmUpdateDeviceTestStatusFlag_Impl", "p0=DV_T_ID", "setCase=8100000001",
				"sql=select DV_TEST_ID, DV_TEST_STAT_FLG from CI_DV_TEST where DV_TEST_ID = '8100000012'");
		assertTrue(out.endsWith("DV_TEST_ID=8100000012 | DV_TEST_STAT_FLG=P\n(1 row)\n"), out);
	}

	/**
	 * GIS row 8G1 of account 8600000001 is new, 8G3 of the same account was completed (C) by an earlier run: the run takes 8G1
	 * (P) and leaves 8G3 completed, not a duplicate of it.
	 */
	@Test
	void gisRunLeavesRowsCompletedByAnEarlierRun() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('8600000001')",
				"insert into CM_GIS_DATA (GISID, GIS_ACCT_ID, GIS_STATUS, SUBDIVCODE_CCB, BINDERNUMBER, LEGACY_ACCOUNTNUMBER, GROUPCODE) values"
						+ " ('8G1', '8600000001', null, 1, 'B', 'L', 'G'), ('8G3', '8600000001', 'C', 1, 'B', 'L', 'G')");
		String out = run("com.norritec.cm.domain.gis.nc.batch.CmGisToCCB", "GIS_ACCT_ID=GIS_ACCTID",
				"sql=select GISID, GIS_STATUS from CM_GIS_DATA where GISID like '8G%' order by 1");
		assertTrue(out.endsWith("GISID=8G1 | GIS_STATUS=P\nGISID=8G3 | GIS_STATUS=C\n(2 rows)\n"), out);
	}
}
