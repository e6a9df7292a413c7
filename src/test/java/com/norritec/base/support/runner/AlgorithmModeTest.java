/*
 * Runs algorithm implementation classes through Runner.run the way the host calls them: first the
 * class name, then key=value arguments. pN gives soft parameters, setX gives spot inputs,
 * algorithm=CODE loads a configured algorithm's parameters, and sql= prints the rows of a query
 * after the run. run returns the exit status and everything printed as one string, status first,
 * so the tests check prefixes, substrings or endings. Seed data goes in through rows, which
 * commits and closes the session; several tests reuse rows inserted by others, such as case type
 * CM-NC, and merge is used where another test may already have inserted the same row.
 */
package com.norritec.base.support.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/** Algorithms started through the runner as the host calls them: parameters, spot inputs, invoke, getters. */
class AlgorithmModeTest {

	/**
	 * Passed as the first runner argument, as a fully qualified class name.
	 */
	private static final String AUTO_TRANSITION = "com.norritec.cm.domain.admin.caseType.CmCaseAutoTransitGenericAlgoComp_Impl";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:algorithmModeTest");
		rows("insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-NC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-NC', 'PENDING')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-NC', 'APPROVED')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('1000000001', 'CM-NC', 'PENDING')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('1000000002', 'CM-NC', 'APPROVED')");
	}

	/**
	 * The commit comes before the close, and the close sits in finally, so the seeded rows are
	 * committed and no session stays open when the runner starts, even when a statement fails.
	 */
	private static void rows(String... sql) throws Exception {
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (Statement statement = connection.createStatement()) {
				for (String line : sql) {
					statement.execute(line);
				}
			}
			connection.commit();
		} finally {
			SessionHolder.closeSession();
		}
	}

	private static String run(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The PrintStream flushes itself and encodes UTF-8, matching the decode below; the result
		// string is the status, a newline, then the captured output.
		int status = Runner.run(args, new PrintStream(out, true, "UTF-8"));
		return status + "\n" + out.toString("UTF-8");
	}

	@Test
	void autoTransitionMovesACaseInTheCurrentStatusToTheNextOne() throws Exception {
		// p0 gives APPROVED as the next status and p1 PENDING as the status to move from. Case
		// 1000000001 is PENDING, so it moves; case 1000000002 is already APPROVED, so both getters
		// print null.
		String out = run(AUTO_TRANSITION, "p0=APPROVED", "p1=PENDING", "setCase=1000000001");
		assertTrue(out.startsWith("0\n"), out);
		assertTrue(out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=CM-NC, CASE_STATUS_CD=APPROVED})"), out);
		assertTrue(out.contains("getShouldAutoTransition=true"), out);

		out = run(AUTO_TRANSITION, "p0=APPROVED", "p1=PENDING", "setCase=1000000002");
		assertTrue(out.contains("getNextCaseStatus=null") && out.contains("getShouldAutoTransition=null"), out);
	}

	@Test
	void aRequiredSoftParameterWithoutValueStopsTheAlgorithm() throws Exception {
		// Without p0 the run ends with status 1 and one error line that names the parameter
		// nextStatus and its position 0.
		assertEquals("1\nerror: Message 11001-101 [nextStatus, 0]\n", run(AUTO_TRANSITION, "p1=PENDING", "setCase=1000000001"));
	}

	@Test
	void aConfiguredAlgorithmGetsTheParametersOfTheVersionInEffect() throws Exception {
		// The algorithm has two versions, and only the one in effect now holds APPROVED and
		// PENDING. The future version's LATER values must not be used, or the case would not move.
		rows("insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('CM-AUTOTR', '" + AUTO_TRANSITION + "')",
				"insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('CM-NC-APPR', 'CM-AUTOTR')",
				"insert into CI_ALG_VER (ALG_CD, EFFDT) values ('CM-NC-APPR', DATE '2000-01-01')",
				"insert into CI_ALG_VER (ALG_CD, EFFDT) values ('CM-NC-APPR', DATE '2999-01-01')",
				"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-NC-APPR', DATE '2000-01-01', 1, 'APPROVED')",
				"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-NC-APPR', DATE '2000-01-01', 2, 'PENDING')",
				"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-NC-APPR', DATE '2999-01-01', 1, 'LATER')",
				"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-NC-APPR', DATE '2999-01-01', 2, 'LATER')");
		String out = run(AUTO_TRANSITION, "algorithm=CM-NC-APPR", "setCase=1000000001");
		assertTrue(out.contains("CASE_STATUS_CD=APPROVED") && out.contains("getShouldAutoTransition=true"), out);
	}

	@Test
	void billCompletionMovesTheDueDateAndTheLatePaymentChargeDate() throws Exception {
		// The bill's account is in class DOM of division UPCL, whose control row gives 15 grace
		// days.
		rows("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('UPCL')",
				"insert into CI_CUST_CL (CUST_CL_CD) values ('DOM')",
				"insert into CI_CUST_CL_CNTL (CUST_CL_CD, CIS_DIVISION, GRACE_DAYS) values ('DOM', 'UPCL', 15)",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD) values ('2000000001', 'UPCL', 'DOM')",
				"insert into CI_WFM (WFM_NAME) values ('PDD')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('PDD', 'PDD', 1, 'NM,2')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, LATE_PAY_CHARGE_DT, LATE_PAY_CHARGE_SW) values ('300000000001', '2000000001', DATE '2024-01-28', DATE '2024-02-20', 'N')");
		String out = run("com.norritec.cm.domain.billing.BillPayMentDtCalculation_Impl", "setBillData=300000000001", "setBillDate=2024-01-28");
		assertTrue(out.startsWith("0\n"), out);
		// The expected late payment charge date lies fifteen days after the expected due date, the
		// GRACE_DAYS of the DOM row.
		assertTrue(out.contains("dueDate=2024-02-02") && out.contains("latePaymentChargeDate=2024-02-17")
				&& out.contains("isLatePaymentCharge=true"), out);
	}

	@Test
	void anAutoTransitionNamesTheNextStatusWhenTheAccountHasEveryAdjustmentType() throws Exception {
		// The case's premise leads through the service point and CI_SA_SP to agreement 6000000009,
		// which holds adjustments of types CM-AT1 to CM-AT4.
		rows("insert into CI_ACCT (ACCT_ID) values ('2000000009')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UPCL', 'CM-ELEC', 'E')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('6000000009', '2000000009', 'UPCL', 'CM-ELEC', '20')",
				"insert into CI_PREM (PREM_ID) values ('7000000009')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('8000000009', '7000000009')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('9000000009', '6000000009', '8000000009')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('CM-AT1')", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('CM-AT2')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('CM-AT3')", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('CM-AT4')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('CM-AT5')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD) values ('AJ0000000001', '6000000009', 'CM-AT1')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD) values ('AJ0000000002', '6000000009', 'CM-AT2')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD) values ('AJ0000000003', '6000000009', 'CM-AT3')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD) values ('AJ0000000004', '6000000009', 'CM-AT4')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, PREM_ID) values ('1000000009', 'CM-NC', 'PENDING', '7000000009')");
		// p1 to p5 name five adjustment types. The first run lacks CM-AT5, so nothing moves; after
		// AJ0000000005 adds it, the same arguments move the case to APPROVED.
		String[] args = { "com.norritec.cm.domain.adjustments.CmValidAdjustmentAuto_Impl", "p0=APPROVED", "p1=CM-AT1", "p2=CM-AT2",
				"p3=CM-AT3", "p4=CM-AT4", "p5=CM-AT5", "setCase=1000000009" };
		String out = run(args);
		assertTrue(out.contains("getNextCaseStatus=null") && out.contains("getShouldAutoTransition=null"), out);

		rows("insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD) values ('AJ0000000005', '6000000009', 'CM-AT5')");
		out = run(args);
		assertTrue(out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=CM-NC, CASE_STATUS_CD=APPROVED})")
				&& out.contains("getShouldAutoTransition=true"), out);
	}

	@Test
	void anAutoTransitionWithOnlyTheRequiredAdjustmentTypeChecksThatType() throws Exception {
		rows("insert into CI_ACCT (ACCT_ID) values ('2000000019')",
				"merge into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"merge into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UPCL', 'CM-ELEC', 'E')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('6000000019', '2000000019', 'UPCL', 'CM-ELEC', '20')",
				"insert into CI_PREM (PREM_ID) values ('7000000019')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('8000000019', '7000000019')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('9000000019', '6000000019', '8000000019')",
				"merge into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('CM-AT1')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD) values ('AJ0000000019', '6000000019', 'CM-AT1')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, PREM_ID) values ('1000000019', 'CM-NC', 'PENDING', '7000000019')");
		// With p1 as the only adjustment type, a single CM-AT1 adjustment on the agreement is
		// enough for the case to move.
		String out = run("com.norritec.cm.domain.adjustments.CmValidAdjustmentAuto_Impl", "p0=APPROVED", "p1=CM-AT1", "setCase=1000000019");
		assertTrue(out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=CM-NC, CASE_STATUS_CD=APPROVED})")
				&& out.contains("getShouldAutoTransition=true"), out);
	}

	@Test
	void aListSpotInputGivesTheSegmentsServiceQuantitiesAndGetsTheInversedOne() throws Exception {
		// Segment 400000000031 has two quantity rows; the CMLOAD one has a billable quantity of 4.
		rows("insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ, INIT_SQ) values ('KW', ' ', 'CMLOAD', '400000000031', 4, 4)",
				"insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ, INIT_SQ) values ('KWH', ' ', ' ', '400000000031', 250, 250)");
		String out = run("com.norritec.cm.domain.rate.CmSqInvBL_Impl", "p0=CMLOAD", "setRateComponentRateValue=2",
				"setBillSegmentServiceQuantityData=BSEG_ID=400000000031");
		assertTrue(out.startsWith("0\n"), out);
		// rate value / billable quantity of the CMLOAD row (2 / 4), appended as a BLAVR row of the same segment
		assertTrue(out.contains("SQI_CD=BLAVR, BSEG_ID=400000000031}, {initialServiceQuantity=0.000000, billableServiceQuantity=0.500000}"), out);
	}

	@Test
	void aToDoTypeParameterIsLoadedAndTheEntryGoesToTheGroupsUserOfTheSameDivision() throws Exception {
		// Both AEUSER1 and AEUSER2 are members of CM-AE, the group given as p1, but only AEUSER1
		// shares SYSUSER's DIVISION value D01.
		rows("insert into CI_TD_TYPE (TD_TYPE_CD) values ('CM-ADJAP')", "merge into SC_USER (USER_ID) key (USER_ID) values ('SYSUSER')",
				"insert into SC_USER (USER_ID) values ('AEUSER1')", "insert into SC_USER (USER_ID) values ('AEUSER2')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('SYSUSER', 'DIVISION', 1, 'D01')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('AEUSER1', 'DIVISION', 1, 'D01')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('AEUSER2', 'DIVISION', 1, 'D02')",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('CM-AE', 'AEUSER1')",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('CM-AE', 'AEUSER2')",
				"insert into CI_TD_ENTRY (TD_ENTRY_ID, TD_TYPE_CD, ENTRY_STATUS_FLG) values ('10000000000031', 'CM-ADJAP', 'O')");
		// The sql argument leaves out the given entry, so the single row printed is the new entry,
		// of type CM-ADJAP, status W, assigned to AEUSER1.
		String out = run("com.norritec.cm.domain.creditCollection.CmToDoAssignforAdj_Impl", "p0=CM-FWD", "p1=CM-AE", "p2=CM-ADJAP",
				"setNewToDoEntry=10000000000031",
				"sql=select TD_TYPE_CD, ENTRY_STATUS_FLG, ASSIGNED_TO from CI_TD_ENTRY where TD_ENTRY_ID <> '10000000000031'");
		assertTrue(out.endsWith("TD_TYPE_CD=CM-ADJAP | ENTRY_STATUS_FLG=W | ASSIGNED_TO=AEUSER1\n(1 row)\n"), out);
	}

	@Test
	void aDishonourIsRefusedForATenderThatIsNoCheque() throws Exception {
		// The tender is of type CASH; the run must refuse it with status 1 and end on one error
		// line.
		rows("insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH')",
				"insert into CI_PAY_TNDR (PAY_TENDER_ID, PAY_EVENT_ID, TENDER_TYPE_CD, TENDER_AMT, PAY_TENDER_STATUS_FLG, PAYOR_ACCT_ID) "
						+ "values ('620000000031', '610000000031', 'CASH', 1000.00, '25', '2000000001')");
		String out = run("com.norritec.cm.domain.nsf.CMNonSufFund_Impl", "p0=CM-LDSH", "p1=CM-DSHC", "p2=500", "p3=20", "p4=E", "p5=CM",
				"p6=CM-NSF", "p7=CM-NSF", "setPaymentTender=620000000031");
		assertTrue(out.startsWith("1\n") && out.endsWith("error: Message 90000-90131\n"), out);
	}

	@Test
	void aSeveranceEventGivenByItsCompositeKeyGetsACaseWithTheAgreementAndProcess() throws Exception {
		// Severance process 9900000041 belongs to agreement 6000000041 of account 2000000041; case
		// type CM-TDC has PENDING as its initial status and both characteristic types.
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('2000000041', 'UPCL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('6000000041', '2000000041', 'UPCL', 'CM-ELEC', '20')",
				"insert into CI_SEV_PROC (SEV_PROC_ID, SA_ID, SEV_PROC_STATUS_FLG) values ('9900000041', '6000000041', '20')",
				"insert into CI_SEV_EVT (SEV_PROC_ID, EVT_SEQ, SEV_EVT_STATUS_FLG, SEV_EVT_TYPE_CD) values ('9900000041', 10, '20', 'CM-TDISC')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('CM-SAID')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('CM-SPID')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-TDC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-TDC', 'PENDING', 'INIT')",
				"insert into CI_CASE_TYPE_CHAR (CASE_TYPE_CD, CHAR_TYPE_CD) values ('CM-TDC', 'CM-SAID')",
				"insert into CI_CASE_TYPE_CHAR (CASE_TYPE_CD, CHAR_TYPE_CD) values ('CM-TDC', 'CM-SPID')",
				"merge into SC_USER (USER_ID) key (USER_ID) values ('SYSUSER')");
		// The severance event's composite key is passed as one argument of comma-separated
		// column=value pairs, SEV_PROC_ID and EVT_SEQ.
		String out = run("com.norritec.cm.domain.creditCollection.severanceEvent.CmSevEvntToDoCase_Impl", "p0=CM-SAID", "p1=CM-SPID",
				"p2=CM-TDC", "setSeveranceEvent=SEV_PROC_ID=9900000041,EVT_SEQ=10", "setServiceAgreement=6000000041",
				"sql=select c.CASE_STATUS_CD, c.ACCT_ID, ch.CHAR_TYPE_CD, ch.CHAR_VAL_FK1 from CI_CASE c join CI_CASE_CHAR ch on ch.CASE_ID = c.CASE_ID "
						+ "where c.CASE_TYPE_CD = 'CM-TDC' order by ch.CHAR_TYPE_CD");
		// One PENDING case for the account is expected, with CM-SAID holding the agreement id and
		// CM-SPID holding the severance process id, one printed row per characteristic.
		assertTrue(out.endsWith("CASE_STATUS_CD=PENDING | ACCT_ID=2000000041 | CHAR_TYPE_CD=CM-SAID | CHAR_VAL_FK1=6000000041\n"
				+ "CASE_STATUS_CD=PENDING | ACCT_ID=2000000041 | CHAR_TYPE_CD=CM-SPID | CHAR_VAL_FK1=9900000041\n(2 rows)\n"), out);
	}
}
