package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The verdict of a device test component (its error percent and a test done before on the same read), the digit check of an
 * uploaded meter read, and the pre-audit of a read whose meter read is missing, each job run through the runner on its rows.
 */
class DeviceTestVerdictsUploadDigitsAndMissingReadsTest {

	private static final String DEVICE_TEST = "com.norritec.cm.domain.metering.meterReads.algorithm.CM_TSTCMPCM_Impl";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:deviceTestVerdictsUploadDigitsAndMissingReadsTest");
		execute("insert into CI_UOM (UOM_CD) values ('KWH'), ('KVA')", "insert into CI_REG (REG_ID, UOM_CD) values ('6100000001', 'KWH')",
				"insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('6100000002', '1-PH-MTR')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('6100000003', '6100000002')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, MTR_CONFIG_ID, INSTALL_CONST) values ('6100000004', '6100000003', 1)");
	}

	/** Test D of meter 6100000002: reads A (1000) and B (the given reading) of the device test source, the check value 1000. */
	private static void deviceTest(String d, String a, String b, int reading) throws Exception {
		execute("insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, MR_SOURCE_CD) values ('" + a + "', '6100000003', TIMESTAMP '2026-12-01 10:00:00', 'DVC_TST'),"
				+ " ('" + b + "', '6100000003', TIMESTAMP '2026-12-01 11:00:00', 'DVC_TST')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('" + a + "', '" + a + "', '6100000001', 1000),"
						+ " ('" + b + "', '" + b + "', '6100000001', " + reading + ")",
				"insert into CI_DV_TEST (DV_TEST_ID, MTR_ID, DV_TEST_STAT_FLG) values ('" + d + "', '6100000002', 'N')",
				"insert into CI_DV_TEST_COMP (DV_TEST_ID, SEQNO, REG_ID) values ('" + d + "', 1, '6100000001')",
				"insert into CI_DV_TEST_RES (DV_TEST_ID, SEQNO, TST_COMP_TYP_CD, RES_SEQNO, REG_READ_ID, RESULT) values ('" + d + "', 1, 'KWH', 1, '" + a + "', null),"
						+ " ('" + d + "', 1, 'KWH', 2, '" + b + "', null), ('" + d + "', 1, 'KWH', 3, null, '1000'), ('" + d + "', 1, 'KWH', 4, null, '0'),"
						+ " ('" + d + "', 1, 'KWH', 5, null, '0'), ('" + d + "', 1, 'KWH', 6, null, '0')");
	}

	/** A meter consumption of 980 against the check value 1000 is 2.00 percent off: outside the 1 percent of a 1-PH-MTR, so NO and F. */
	@Test
	void deviceTestErrorPercentKeepsItsFraction() throws Exception {
		deviceTest("6200000001", "620000000011", "620000000012", 1980);
		String out = run(DEVICE_TEST, "p0=1", "p1=2", "p2=3", "p3=4", "p4=5", "p5=6", "setDeviceTestId=6200000001", "setSequenceNumber=1",
				"sql=select T.DV_TEST_STAT_FLG, R.RES_SEQNO, R.RESULT from CI_DV_TEST_RES R join CI_DV_TEST T on T.DV_TEST_ID = R.DV_TEST_ID"
						+ " where R.DV_TEST_ID = '6200000001' and R.RES_SEQNO > 3 order by 2");
		assertTrue(out.endsWith("DV_TEST_STAT_FLG=F | RES_SEQNO=4 | RESULT=980\nDV_TEST_STAT_FLG=F | RES_SEQNO=5 | RESULT=2.00\n"
				+ "DV_TEST_STAT_FLG=F | RES_SEQNO=6 | RESULT=NO\n(3 rows)\n"), out);
	}

	/** Read 630000000011 is also a read of test 6300000009, already passed (P): the new test 6300000001 on it is refused. */
	@Test
	void deviceTestFindsAnEarlierTestOfTheSameRead() throws Exception {
		deviceTest("6300000001", "630000000011", "630000000012", 1995);
		execute("insert into CI_DV_TEST (DV_TEST_ID, MTR_ID, DV_TEST_STAT_FLG) values ('6300000009', '6100000002', 'P')",
				"insert into CI_DV_TEST_COMP (DV_TEST_ID, SEQNO, REG_ID) values ('6300000009', 1, '6100000001')",
				"insert into CI_DV_TEST_RES (DV_TEST_ID, SEQNO, TST_COMP_TYP_CD, RES_SEQNO, REG_READ_ID) values ('6300000009', 1, 'KWH', 1, '630000000011')");
		assertEquals("1\nerror: Message 90002-13518 [630000000011]\n",
				run(DEVICE_TEST, "p0=1", "p1=2", "p2=3", "p3=4", "p4=5", "p5=6", "setDeviceTestId=6300000001", "setSequenceNumber=1"));
	}

	/** The KVA reading 123456 has 6 digits for 5; the KWH reading 100 after it passes: the detail is still in error and nothing is staged. */
	@Test
	void meterReadUploadKeepsAnOverLimitKvaInErrorBesideAPassingKwh() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('6400000011')", "insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('CMRI')",
				"insert into CI_READER_REM (READER_REM_CD) values ('OK')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, BINDER_STATUS) values ('640000000001', 'B641', 'INIT')",
				"insert into CM_MR_DWN_HDR (DWNLD_ID, BILL_CYC_CD, TOT_REC_DW, OUTMSG_ID) values ('640000000002', 'B641', 1, '640000000001')",
				"insert into CM_MR_UP_HDR (UPLOAD_ID, TOT_REC_UP, BILL_CYC_CD, OUTMSG_ID, UPLD_STATUS) values ('640000000003', 1, 'B641', '640000000001', 'U')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('6400000001', 'BDG641')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('6400000002', '6400000001', TIMESTAMP '2025-01-01 00:00:00')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, EFF_DTTM, UOM_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT, READ_SEQ) values"
						+ " ('6400000003', '6400000002', '6400000001', TIMESTAMP '2025-01-01 00:00:00', 'KWH', 5, 2, 1),"
						+ " ('6400000004', '6400000002', '6400000001', TIMESTAMP '2025-01-01 00:00:00', 'KVA', 5, 2, 2)",
				"insert into CM_MR_UP_DTL (UPLOAD_ID, MTR_ID, BADGE_NBR, ACCT_ID, READER_REM_CD, MR_SOURCE_CD, REG_READ_KVA, REG_READ_KWH, READ_DTTM, UPD_STATUS)"
						+ " values ('640000000003', '6400000001', 'BDG641', '6400000011', 'OK', 'CMRI', 123456, 100, TIMESTAMP '2025-12-10 10:00:00', 'P')");
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.batch.CmMrUpldBatch", "RETRY_ERROR=N", "UPLOAD_ID=640000000003",
				"sql=select D.UPD_STATUS, (select count(*) from CI_MR_STAGE_UP S where S.BADGE_NBR = D.BADGE_NBR) STAGED from CM_MR_UP_DTL D"
						+ " where D.UPLOAD_ID = '640000000003'");
		assertTrue(out.endsWith("UPD_STATUS=E | STAGED=0\n(1 row)\n"), out);
	}

	/** The pre-audit read of binder B651 names meter read 650000000099, which does not exist: the read fails as an invalid meter read. */
	@Test
	void preAuditFailsAReadWhoseMeterReadIsMissing() throws Exception {
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('B651')", "insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_TYPE) values ('B651', 'URBAN')",
				"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('6500000001', 'B651')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, BINDER_STATUS) values ('650000000001', 'B651', 'PRPA')",
				"insert into CM_CHK_PRADT_RD (PRE_CHK_ID, PRE_CHK_RD_ID, ACCT_ID, MR_ID, PRE_AUDIT_STATUS, BILL_CYC_CD) values"
						+ " ('650000000001', '650000000002', '6500000001', '650000000099', 'PEND', 'B651')");
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.batch.CmPreAuditBatchTwoNew", "mtrConfigType=X", "SDOLevel=N", "BinderLevel=Y",
				"Binder=B651", "sql=select PRE_AUDIT_STATUS, PR_ADT_CRIT_RD from CM_CHK_PRADT_RD where PRE_CHK_RD_ID = '650000000002'");
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error") && out.endsWith("PRE_AUDIT_STATUS=FAIL | PR_ADT_CRIT_RD=INVALID METER READ ID\n(1 row)\n"),
				out);
	}
}
