/*
 * Runs a host entity's add and a project algorithm through the batch runner on an in-memory H2
 * database and compares the whole printed output. The current date-time is fixed at 2026-12-14
 * 10:00:00 for the class and cleared after it. The session held by SessionHolder is closed after
 * each test, so each test starts with a fresh one.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.SessionHolder;

/** A text left unset on an entity is the host's blank; a date less an interval shorter than a day is the day before. */
class UnsetTextsAndDateIntervalsTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:unsetTextsAndDateIntervalsTest");
		// The adjustment seeded with CRE_DT 2026-12-13 is thus created the day before the fixed
		// current date.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	@Test
	void aSeveranceProcessAddedWithoutCommentsMeetsTheProjectsCommentCheck() throws Exception {
		execute("insert into CI_SEV_TMPL (SEV_TMPL_CD, AUTO_CANCEL_SW) values ('DISC-RC', 'N')");
		// The add names a service agreement and a template but no comments. The expected output is
		// 1 followed by the single error line.
		assertEquals("1\nerror: Message 90000-90999\n", run("com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess",
				"action=add", "serviceAgreementId=2000000001", "severanceProcessTemplateId=DISC-RC"));
	}

	@Test
	void aFrozenAdjustmentCreatedYesterdayIsAccepted() throws Exception {
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('M')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('MVVNL', 'MV-AFEE', 'M')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('2000000002', '1000000002', 'MVVNL', 'MV-AFEE', '20')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_STATUS_FLG, ADJ_TYPE_CD, CRE_DT) values ('3000000002', '2000000002', '50', 'AFEE', DATE '2026-12-13')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('AFEE')", "insert into CI_ACCT (ACCT_ID) values ('1000000002')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('5000000002', '1000000002', 'RECONN', 'CREATE')");
		// The algorithm runs with parameter AFEE for case 5000000002, whose account has an AFEE
		// adjustment in status 50. The test expects output 0 and null from each of the three
		// transition getters.
		assertEquals("0\ngetNextCaseStatus=null\ngetNextTransCondition=null\ngetShouldAutoTransition=null\n",
				run("com.norritec.cm.domain.creditCollection.CmCheckAdjustmentCreatedAlgComp_Impl", "p0=AFEE", "setCase=5000000002"));
	}
}
