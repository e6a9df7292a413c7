/*
 * Checks that when a field activity type's first step action is CONTACTCUSTX, 12 characters
 * against the step row's 10, the activity fails and is not stored without that step. The
 * @BeforeAll rows give division PVVNL with agreement type LT-DOM marked MASTERSA = Y, and both
 * tests use that type. rows() takes one semicolon-joined script and passes its pieces to execute
 * as separate statements. One test reads the temporary disconnection service by account and checks
 * its answer and the point's status. The other runs the meter read case algorithm and checks that
 * no activity row exists afterwards.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A field activity step whose action the step row cannot hold (longer than its 10 characters) is not dropped while the job goes on. */
class FieldActivityStepsThatCannotBeStoredTest {

	/**
	 * Runs once, so the shared rows must not conflict with the rows either test inserts.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:fieldActivityStepsThatCannotBeStoredTest");
		// The MASTERSA characteristic is set to Y on agreement type LT-DOM, which both tests'
		// agreements use.
		rows("insert into SC_USER (USER_ID) values ('SYSUSER'); insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'); insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('MASTERSA'); insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'LT-DOM', 'E', 'N');"
				+ "insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'LT-DOM', 'MASTERSA', 1, 'Y')");
	}

	/**
	 * Splitting on every ';' means no statement here may hold a semicolon inside a string literal,
	 * or it would be cut in two.
	 */
	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** The temporary disconnection does not answer SUCCESS, with the point disconnected, for an activity that lacks a step. */
	@Test
	void temporaryDisconnectionIsNotAnsweredAsDone() throws Exception {
		// MCUT has step 1 CONTACTCUSTX and step 2 DS, and a control row exists for point type
		// METLTU2, area AREA1 and MCUT with dispatch group DG1; the point starts in status C.
		rows("insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('TEMPDISC'); insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) "
				+ "values ('TEMPDISC', 'OPEN', 10, 'INIT'), ('TEMPDISC', 'CLOSED', 20, 'FINL'); insert into CI_SP_TYPE (SP_TYPE_CD) values ('METLTU2');"
				+ "insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('MCUT', 'DISC'); insert into CI_OP_AREA (OP_AREA_CD) values ('AREA1');"
				+ "insert into CI_FA_STEP_TYPE (FA_TYPE_CD, STEP_SEQ_NBR, FA_STEP_TY_ACT_FLG) values ('MCUT', 1, 'CONTACTCUSTX'), ('MCUT', 2, 'DS');"
				+ "insert into CI_DISP_GRP (DISP_GRP_CD) values ('DG1'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV');"
				+ "insert into CI_FS_CNTL (SP_TYPE_CD, OP_AREA_CD, FA_TYPE_CD, DISP_GRP_CD) values ('METLTU2', 'AREA1', 'MCUT', 'DG1');"
				+ "insert into CI_SP_OP_AREA (SP_ID, FS_CL_CD, OP_AREA_CD) values ('5700000021', 'DISC', 'AREA1'); insert into CI_ACCT (ACCT_ID) values ('5700000001');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('5700000011', '5700000001', 'PVVNL', 'LT-DOM', '20');"
				+ "insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('5700000021', 'METLTU2', 'C');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5700000051', '5700000011', '5700000021')");
		// The service answers FA Not Created instead of SUCCESS, and the point's status is still
		// the C it was inserted with.
		assertEquals("0\nERROR_DESCR=FA Not Created\nSP_STATUS_FLG=C\n(1 row)\n", run("com.norritec.cm.domain.fieldWork.CmFaCompForTempDisc", "action=read",
				"ACCT_ID=5700000001", "sql=select SP_STATUS_FLG from CI_SP where SP_ID = '5700000021'"));
	}

	/** The case's meter read activity is not stored without its step: the job fails on the step. */
	@Test
	void caseActivityIsNotStoredWithoutTheStep() throws Exception {
		// CM-CHKRD has step 1 CONTACTCUSTX and step 2 IM; the point is of type E-MTR, subtype M,
		// in status R, on an active agreement of the case's account.
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('5800000001', 'PVVNL'); insert into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) values ('E-MTR', 'M');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('5800000011', '5800000001', 'PVVNL', 'LT-DOM', '20');"
				+ "insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('5800000021', 'E-MTR', 'R');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5800000051', '5800000011', '5800000021');"
				+ "insert into CI_FS_CL (FS_CL_CD) values ('MR'); insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('CM-CHKRD', 'MR');"
				+ "insert into CI_FA_STEP_TYPE (FA_TYPE_CD, STEP_SEQ_NBR, FA_STEP_TY_ACT_FLG) values ('CM-CHKRD', 1, 'CONTACTCUSTX'), ('CM-CHKRD', 2, 'IM');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('CM-FA'); insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-MR');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-MR', 'OPEN');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('5800000031', '5800000001', 'CM-MR', 'OPEN')");
		// p0 to p3 carry the class MR, the value 3, the activity type CM-CHKRD and the
		// characteristic type CM-FA.
		String out = run("com.norritec.cm.domain.meterReads.CmFaCreateEnter_Impl", "p0=MR", "p1=3", "p2=CM-CHKRD", "p3=CM-FA", "setCase=5800000031");
		// The error must name the step action that could not be stored.
		assertTrue(out.contains("error: ") && out.contains("CONTACTCUSTX"), out);
		// No activity row exists for the point, so the activity was not kept without its step.
		assertTrue(run("sql=select count(*) N from CI_FA where SP_ID = '5800000021'").endsWith("N=0\n(1 row)\n"));
	}
}
