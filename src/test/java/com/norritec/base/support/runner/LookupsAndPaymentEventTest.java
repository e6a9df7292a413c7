/*
 * Seeds an in-memory H2 database with BatchModeTest.execute, runs a program by class name through
 * BatchModeTest.run, and compares the returned text, either whole with assertEquals or by pieces
 * with assertTrue. Most runs end with an sql argument whose rows are appended to the output, so a
 * test can check what the program stored. Before any test, the @BeforeAll step fixes the database
 * URL and the system date-time and adds the SYSUSER user; @AfterAll clears only the date-time.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Blank and padded lookups, an id with no value, and the payment event, as the code reads them. */
class LookupsAndPaymentEventTest {

	@BeforeAll
	static void database() throws Exception {
		// A database name of its own keeps these rows apart from other test classes' in-memory
		// databases.
		System.setProperty("host.db.url", "jdbc:h2:mem:lookupsAndPaymentEventTest");
		// Pins the system date-time; the tender control below is created earlier on this same day.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// SYSUSER's language ENG matches the ENG description rows the binder search test adds for
		// its bill cycles.
		execute("insert into SC_USER (USER_ID, LANGUAGE_CD) values ('SYSUSER', 'ENG')");
	}

	@AfterAll
	static void clear() {
		// Only the date-time is removed; the URL property stays set.
		System.clearProperty("host.system.datetime");
	}

	/** A blank BINDER_STATUS is the blank lookup value, whose value() is four blanks: the binders in every status. */
	@Test
	void binderSearchWithABlankStatusListsEveryStatus() throws Exception {
		// Two bill cycles whose schedule windows both contain the binder date passed below, each
		// with an ENG description and a binder detail under SDO0000001 and group G1. Their
		// pre-audit rows carry different statuses, BLCM and INIT, so a search limited to one
		// status could not list both.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('B201'), ('B202')",
				"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('B201', DATE '2026-12-01', DATE '2026-12-31')",
				"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('B202', DATE '2026-12-01', DATE '2026-12-31')",
				"insert into CI_BILL_CYC_L (BILL_CYC_CD, LANGUAGE_CD) values ('B201', 'ENG'), ('B202', 'ENG')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_TYPE, SDO_ID, GRP_CD, BINDER_DESC2) values ('B201', 'NORM', 'SDO0000001', 'G1', 'Ward 1'), "
						+ "('B202', 'NORM', 'SDO0000001', 'G1', 'Ward 2')",
				"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('2010000001', 'B201'), ('2010000002', 'B202')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, SP_ID, BINDER_STATUS, WIN_START_DT, WIN_END_DT) values "
						+ "('000000000021', 'B201', 'SDO0000001', 'BLCM', DATE '2026-12-01', DATE '2026-12-31'), "
						+ "('000000000022', 'B202', 'SDO0000001', 'INIT', DATE '2026-12-01', DATE '2026-12-31')");
		// BINDER_STATUS= passes an empty status, while SDO_ID, GRP_CD and BINDER_DATE match both
		// binders.
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmPreAuditBinderBS", "action=read",
				"SDO_ID=SDO0000001", "GRP_CD=G1", "BINDER_DATE=2026-12-14", "BINDER_STATUS=");
		// B201 must be at index 0 and B202 at index 1, each keeping its own status.
		assertTrue(out.contains("list.Binder_List.0.BINDER_ID=B201\n") && out.contains("list.Binder_List.0.BINDER_STATUS=BLCM\n")
				&& out.contains("list.Binder_List.1.BINDER_ID=B202\n") && out.contains("list.Binder_List.1.BINDER_STATUS=INIT\n"), out);
	}

	/** The newest extension's status reads "20" (not its constant's "20  "), below 70: the binder change is refused (DX). */
	@Test
	void dueDateStatusOfABinderUnderExtensionIsRefused() throws Exception {
		// One due date extension in status '20' on bill cycle B101, created before the pinned day,
		// and binder update request 1 for account 1010000001 whose old binder is B101.
		execute("insert into CM_DUE_DT_EXT (DDEX_ID, DDEX_STATUS_FLG, BILL_CYC_CD, CRE_DTTM) values ('000000000001', '20', 'B101', TIMESTAMP '2026-12-01 10:00:00')",
				"insert into CM_BINDER_UPDATE (REQUEST_ID, ACCT_ID, BINDER_OLD) values (1, '1010000001', 'B101')");
		// arg0 to arg2 are the account, the old binder and the request id. The expected text is
		// the call's result false, followed by the sql row showing request 1 flagged DX.
		assertEquals("0\nresult: false\nERROR_FLG=DX\n(1 row)\n", run("com.norritec.cm.domain.binderUpdt.businessComponent.CmCommonBinderBusinessComp_Impl",
				"call=ValidateDueDateStatus", "arg0=1010000001", "arg1=B101", "arg2=1", "sql=select ERROR_FLG from CM_BINDER_UPDATE where REQUEST_ID = 1"));
	}

	/** COMPLETED.toString() is "C", the one character STATUS_OFFL_PAY_FLG holds: the staged payment is complete. */
	@Test
	void offlinePaymentUploadCompletesTheStagedPayment() throws Exception {
		// A pending ('P') cash offline payment of 500 for account 1020000001, plus the match type
		// N/A.
		execute("insert into CI_MATCH_TYPE (MATCH_TYPE_CD) values ('N/A')",
				"insert into CM_OFFLINE_PAY (OFFL_PAY_ID, ACCT_ID, OFFL_PAY_AMT, OFFL_PAY_DTTM, OFFL_PAY_TYPE, STATUS_OFFL_PAY_FLG) "
						+ "values ('OP0000000000000001', '1020000001', 500, TIMESTAMP '2026-12-10 10:00:00', 'CASH', 'P')");
		// Exactly one unit must be processed and committed. The staged tender, joined to the
		// offline payment by EXT_REFERENCE_ID, must carry the same 500 once the status reads C.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nSTATUS_OFFL_PAY_FLG=C | TENDER_AMT=500\n(1 row)\n",
				run("com.norritec.cm.domain.cmOfflinePayment.CmOfflinePaymentUploadToStageBatch", "processDate=2026-12-14",
						"sql=select O.STATUS_OFFL_PAY_FLG, T.TENDER_AMT from CM_OFFLINE_PAY O, CI_PAY_TNDR_ST T where T.EXT_REFERENCE_ID = O.OFFL_PAY_ID"));
	}

	/** Without OUTMSG_ID the outbound message id has no value, so notNull is false on a page too: no error, the characteristic sent. */
	@Test
	void responseWithoutOutboundMessageUpdatesTheCase() throws Exception {
		// An open case of type NC, and the advanced characteristic type GISSURV that the CaseList
		// row names.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('GISSURV', 'ADV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('NC', 'OPEN', 10, 'OPEN')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values ('7000000001', 'NC', 'OPEN', 'OPEN')");
		// Even with IS_ERROR=Y and an error message passed, the output must read SUCCESS and NO
		// ERROR, and the case's GISSURV characteristic must hold DONE.
		assertEquals("0\nRESULT=SUCCESS\nCUST_ERROR=NO ERROR\nADHOC_CHAR_VAL=DONE\n(1 row)\n",
				run("com.norritec.cm.domain.newConnection.businessService.CmUpdResponseBS", "action=change", "CASE_ID=7000000001", "SUCCESS=Y",
						"IS_ERROR=Y", "ERROR_MSG=Survey failed", "list.CaseList.0.CHAR_TYPE_CD=GISSURV", "list.CaseList.0.CHAR_VAL=DONE",
						"sql=select ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '7000000001'"));
	}

	/** C1-AddPayEvent with DSFZ freezes the payment and leaves the event's document id blank: the page reads the day's payment back. */
	@Test
	void cashPaymentIsFrozenAndReadBack() throws Exception {
		// Sets up everything the event reads: the division, service type, tender type, an online
		// tender source with a tender control opened by SYSUSER, workflow options, characteristic
		// types, and account 1030000001 with one active E-DOM agreement.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('UP')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, TNDR_SRCE_TYPE_FLG) values ('COUNTER1', 'ONLN')",
				"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CMPAYOPT', 'UPCL'), ('SMSALERT', null)",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CMPAYOPT', 'PTOL', 1, '10'), ('SMSALERT', 'PAY', 1, 'N')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LASTCHK', 'ADV'), ('PATDTTM', 'ADV'), ('SAENNEN', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UP', 'E-DOM', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('UP', 'E-DOM', 'SAENNEN', 1, 'E')",
				"insert into CI_ACCT (ACCT_ID, CURRENCY_CD, CIS_DIVISION) values ('1030000001', 'INR', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, CIS_DIVISION, SA_TYPE_CD) values ('3030000001', '1030000001', '20', 'UP', 'E-DOM')",
				"insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD, TNDR_CTL_ST_FLG, CRE_DTTM, USER_ID) values "
						+ "('9000000001', 'COUNTER1', '10', TIMESTAMP '2026-12-14 08:00:00', 'SYSUSER')");
		// The sql joins the event, its payment, the payment segment and the tender under control
		// 9000000001. Wrapping DOC_ID in brackets makes a one-blank id visible in the output.
		String out = run("com.norritec.cm.domain.collection.businessService.CmCreatePaymentEvent", "action=change", "ACCT_ID=1030000001",
				"PAYMENT_AMT=500", "AMT_TENDERED=500", "TENDER_TYPE_CD=CASH", "CHEQUE_NBR=000000",
				"sql=select '[' || E.DOC_ID || ']' DOC, P.PAY_STATUS_FLG, S.SA_ID, S.PAY_SEG_AMT, E.PAY_EVENT_ID = T.PAY_EVENT_ID TENDERED "
						+ "from CI_PAY_EVENT E, CI_PAY P, CI_PAY_SEG S, CI_PAY_TNDR T where P.PAY_EVENT_ID = E.PAY_EVENT_ID and S.PAY_ID = P.PAY_ID "
						+ "and T.TNDR_CTL_ID = '9000000001'");
		// One row must show a one-blank document id, payment status 50, the whole 500 on agreement
		// 3030000001, and the tender on the same event as the payment.
		assertTrue(out.startsWith("0\n") && out.contains("\nPAY_EVENT_ID=") && out.endsWith(
				"DOC=[ ] | PAY_STATUS_FLG=50 | SA_ID=3030000001 | PAY_SEG_AMT=500 | TENDERED=TRUE\n(1 row)\n"), out);
	}
}
