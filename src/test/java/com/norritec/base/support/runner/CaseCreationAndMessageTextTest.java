/*
 * Runs two domain classes through BatchModeTest.run against a named H2 in-memory database and
 * checks parts of the printed text with contains. The first test fixes the system date-time
 * through a property, so a new case's creation date-time and its To Do sort key can be matched
 * exactly. The second checks that the %1 of a catalogue message is filled from a case
 * characteristic. The session is closed after each test.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.SessionHolder;

/** A case added through its entity has its creation date-time; a message's text is the catalogue's. */
class CaseCreationAndMessageTextTest {

	@BeforeAll
	static void database() {
		// Only the URL is set here; each test writes its own rows, and their keys differ.
		System.setProperty("host.db.url", "jdbc:h2:mem:caseCreationAndMessageTextTest");
	}

	@AfterEach
	void close() {
		// Closes whatever session a test left open, so the next test does not start inside it.
		SessionHolder.closeSession();
	}

	/** The new-connection case made by ToDoCase_DTO.newEntity() is created at the session's date-time, the To Do's first sort key. */
	@Test
	void aNewConnectionCaseHasItsCreationDateTimeAsFirstSortKey() throws Exception {
		// User U1 holds office S1, the same value as the enrolment's SDOFICE field; it also holds
		// role WSSCASETR and an unexpired group row. Case type PVNC_WSS_PER has one status, 10,
		// with condition INIT.
		execute("insert into SC_USER (USER_ID, ACCESS_GRP_CD) values ('SYSUSER', 'AG0'), ('U1', 'AG1')", "insert into CI_ACC_GRP (ACCESS_GRP_CD) values ('AG1')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SDOFICE', 'FKV'), ('UPDDTTM', 'ADV')",
				"insert into CI_CAMPAIGN (CAMPAIGN_CD) values ('NEWCON-PVVNL')",
				"insert into CI_CAMP_FLD_TYPE (CAMPAIGN_CD, SEQ_NUM, CHAR_TYPE_CD) values ('NEWCON-PVVNL', 20, 'SDOFICE')",
				"insert into CI_ACCT (ACCT_ID) values ('6610000001')", "insert into CI_PER (PER_ID) values ('6630000001')",
				"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('6630000001', 1, 'RAM KUMAR', 'Y')",
				"insert into CI_PREM (PREM_ID, ADDRESS1) values ('6640000001', '1 MAIN ROAD')",
				"insert into CI_ENRL (ENRL_ID, ACCT_ID, CAMPAIGN_CD, PER_ID, PREM_ID) values ('6620000001', '6610000001', 'NEWCON-PVVNL', '6630000001', '6640000001')",
				"insert into CI_ENRL_FLD (ENRL_ID, SEQ_NUM, CHAR_VAL, CHAR_VAL_FK1) values ('6620000001', 20, ' ', 'S1')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('PVNC_WSS_PER')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('PVNC_WSS_PER', '10', 10, 'INIT')",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID, EXPIRATION_DT) values ('EE', 'U1', DATE '2099-12-31')",
				"insert into CI_ROLE_USER (USER_ID, ROLE_ID) values ('U1', 'WSSCASETR')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('U1', 'SDOFICE', 1, 'S1')",
				"insert into CI_TD_TYPE (TD_TYPE_CD) values ('WSSCASET')");
		// A fixed date-time written as year-month-day-hour.minute.second, set after the rows and
		// before the run.
		System.setProperty("host.system.datetime", "2026-12-15-10.30.00");

		String out = run("com.norritec.cm.domain.newConnection.CmWssNcCaseBS", "action=read", "ACCT_ID=6610000001", "CASE_TYPE_CD=PVNC_WSS_PER",
				"sql=select C.CRE_DTTM, K.KEY_VALUE from CI_CASE C, CI_TD_SRTKEY K where K.SEQ_NUM = 1");
		// Cleared at once after the run, so later tests read the clock again.
		System.clearProperty("host.system.datetime");
		// The same instant is read twice: CRE_DTTM as the query prints a timestamp, KEY_VALUE in
		// the property's own text form; the output doubles as the failure message.
		assertTrue(out.contains("REMARKS=SUCCESS\n") && out.contains("CRE_DTTM=2026-12-15 10:30:00 | KEY_VALUE=2026-12-15-10.30.00\n"), out);
	}

	/** The DT load alert reads message 90002-13485 of the catalogue with the case's load 85 put in. */
	@Test
	void theDtLoadAlertReadsTheCataloguesText() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('6650000001')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('DVNC_WSS_PER')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('DVNC_WSS_PER', '20', 'INTM')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values ('6660000001', '6650000001', 'DVNC_WSS_PER', '20', 'OPEN')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, LOG_DTTM) values ('6660000001', 1, TIMESTAMP '2026-12-01 09:00:00')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('DTLOAD', '6660000001', 1, '85')",
				"insert into CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, MESSAGE_TEXT) values (90002, 13485, 'DT load is %1 percent')");

		// p0 to p4 are the algorithm's parameters and setAccount its account; case 6660000001 of
		// type DVNC_WSS_PER sits in status 20 with DTLOAD 85.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmInstallationControlCentralDTLoadAlgComp_Impl", "p0=DVNC_WSS_PER",
				"p1=DVNC_WSS_PER", "p3=DTLOAD", "p4=20", "setAccount=6650000001");
		// The %1 of 'DT load is %1 percent' becomes 85, the case's DTLOAD value; the comma shows
		// that more output follows the text.
		assertTrue(out.contains("AlertText=DT load is 85 percent,"), out);
	}
}
