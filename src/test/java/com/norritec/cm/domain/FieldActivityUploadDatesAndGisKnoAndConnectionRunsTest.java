package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The field activity upload's badge and date page on an unknown field activity and on a premise with an open category
 * correction case, and the GIS batch's KNO and service connection runs.
 */
class FieldActivityUploadDatesAndGisKnoAndConnectionRunsTest {

	private static final String FA_PAGE = "com.norritec.cm.domain.fieldwork.businessService.CmFAUpldbdgNbrAutopopulate";

	private static final String GIS_JOB = "com.norritec.cm.domain.gis.nc.batch.CmGisVHR";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:fieldActivityUploadDatesAndGisKnoAndConnectionRunsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV'), ('SDO', 'ADV')");
	}

	/** A field activity id that has no row gives the not-found message, not a null pointer failure. */
	@Test
	void anUnknownFieldActivityIsReportedNotFound() throws Exception {
		String out = run(FA_PAGE, "action=read", "FA_ID=9999999999", "SEQNO=1");
		assertTrue(out.contains("Message 90002-10330") && !out.contains("NullPointerException"), out);
	}

	/**
	 * An install step of a field activity whose premise has an open CATEGORY_COR case, and an inactive service point
	 * stopped by a read of 2026-11-20 08:15, takes 13:02:01 on that date, not one second after the work time given.
	 */
	@Test
	void anOpenCategoryCorrectionCaseOfThePremiseDatesTheInstallByTheStopRead() throws Exception {
		execute("insert into CI_PREM (PREM_ID) values ('7100000001')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('7100000001', 'SDO', DATE '2020-01-01', 'ABC12345XY')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG, INSTALL_DT) values ('7200000001', '7100000001', 'R', DATE '2026-12-01'),"
						+ " ('7200000002', '7100000001', 'I', DATE '2020-01-01')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM, STOP_DTTM, STOP_MR_ID) values"
						+ " ('7300000001', '7400000001', '7200000002', TIMESTAMP '2020-01-01 00:00:00', TIMESTAMP '2026-11-20 08:15:00', '750000000001')",
				"insert into CI_MR (MR_ID, READ_DTTM) values ('750000000001', TIMESTAMP '2026-11-20 08:15:00')",
				"insert into CI_FA_TYPE (FA_TYPE_CD) values ('NEWINST')",
				"insert into CI_FA_STEP_TYPE (FA_TYPE_CD, STEP_SEQ_NBR, FA_STEP_TY_ACT_FLG) values ('NEWINST', 1, 'IM')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID, FA_STATUS_FLG) values ('7600000001', 'NEWINST', '7200000001', 'P')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CATEGORY_COR')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CATEGORY_COR', 'PENDING', 'OPEN')",
				"insert into CI_CASE (CASE_ID, PREM_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values"
						+ " ('7700000001', '7100000001', 'CATEGORY_COR', 'PENDING', 'OPEN')");
		String out = run(FA_PAGE, "action=read", "FA_ID=7600000001", "SEQNO=1", "REMOVAL_DTTM=2026-12-10-10.00.00");
		assertTrue(out.contains("SERVDTTM=2026-11-20-13.02.01\n"), out);
	}

	/**
	 * A pending GIS row of KNO K12345, the KNO of a person whose account has one electric master agreement on one service
	 * point, is done: the point gets its DT and FDR values, the KNO its pre-table row and the row status C.
	 */
	@Test
	void aKnoRowOfAPersonWithAnAccountIsDone() throws Exception {
		execute("insert into CI_GEO_TYPE (GEO_TYPE_CD) values ('DT'), ('FDR')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8100000001', 'DIV1')",
				"insert into CI_PER (PER_ID) values ('8200000001')",
				"insert into CI_PER_ID (PER_ID, ID_TYPE_CD, PER_ID_NBR, PRIM_SW) values ('8200000001', 'KNO', 'K12345', 'Y')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('8200000001', '8100000001', 'Y')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('DIV1', 'DOMESTIC', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('DIV1', 'DOMESTIC', 'MASTERSA', 1, 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, START_DT, SA_STATUS_FLG) values"
						+ " ('8300000001', '8100000001', 'DIV1', 'DOMESTIC', DATE '2026-01-01', '20')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('8400000001', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM) values ('8500000001', '8300000001', '8400000001', TIMESTAMP '2026-01-01 00:00:00')",
				"insert into GIS_DATA (GISUPD_ID, KNO, ACCT_ID, FEEDERCODE, DTNUMBER, GIS_STATUS) values ('8600000001', 'K12345', '8100000001', 'FDR9', 'DT77', 'P')");
		String out = run(GIS_JOB, "KNO=KNO", "sql=select 'G' T, GIS_STATUS V from GIS_DATA where GISUPD_ID = '8600000001'"
				+ " union all select GEO_TYPE_CD, GEO_VAL from CI_SP_GEO where SP_ID = '8400000001'"
				+ " union all select KNO, SP_ID from CM_GIS_PRE_KNO order by 1");
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error")
				&& out.endsWith("T=DT | V=DT77\nT=FDR | V=FDR9\nT=G | V=C\nT=K12345 | V=8400000001\n(4 rows)\n"), out);
	}

	/** A service connection run over a pending row of connection SC777 that no person holds runs its unit and notes it not found. */
	@Test
	void aServiceConnectionRunReachesItsRows() throws Exception {
		execute("insert into GIS_DATA (GISUPD_ID, SCNO, BOOKNO, ACCT_ID, FEEDERCODE, GIS_STATUS) values ('8600000002', 'SC777', 'BK01', '8100000002', 'FDR9', 'P')");
		String out = run(GIS_JOB, "SCNO_BOOKNO=SCNO_BOOKNO", "sql=select REMARK from GIS_DATA_UPD_ERROR where ACCT_ID = 'SC777'");
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error")
				&& out.endsWith("REMARK=SCNO,BOOKNO Not Found in CCB\n(1 row)\n"), out);
	}
}
