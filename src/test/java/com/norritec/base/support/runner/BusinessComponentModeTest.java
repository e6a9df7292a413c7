/*
 * Starts domain classes by name through Runner.run and compares the text it prints with what each
 * case expects. Each test first writes rows, either through the session's own connection with a
 * commit and a close, or through BatchModeTest.execute. It then runs the class with call= naming
 * the method, argN= giving its arguments and, where given, sql= naming a query whose rows are
 * printed after the result. All tests share one named H2 in-memory database whose URL is set as a
 * property in @BeforeAll.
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

/** A business component started through the runner by its interface, as X.Factory.newInstance() makes it. */
class BusinessComponentModeTest {

	/**
	 * Runs once before any test, so the URL is set before the first getSession call of the class,
	 * and the bill, the revision and the rebate row the first test reads are written here.
	 */
	@BeforeAll
	static void database() throws Exception {
		// A database name of its own keeps these rows apart from the other test classes' in-memory
		// databases.
		System.setProperty("host.db.url", "jdbc:h2:mem:businessComponentModeTest");
		try {
			// The inserts go through the session's connection, so they land in the database the
			// session opened from the property above.
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (Statement statement = connection.createStatement()) {
				statement.execute("insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, DUE_DT) values ('300000000002', '2000000001', DATE '2024-03-01', DATE '2024-03-20')");
				statement.execute("insert into CM_BR (BR_ID, REVISED_BILL_ID, BR_STATUS_FLG, APPROVED_DTTM) values ('400000000001', '300000000002', '50', TIMESTAMP '2024-03-10 10:00:00')");
				statement.execute("insert into CM_PAY_REBATE_DTL (REB_ID, BILL_ID, PAY_STATUS_FLAG) values ('500000000001', '300000000002', 'I')");
			}
			// Committed before the session ends, so the rows last for the runner's calls that
			// follow.
			connection.commit();
		} finally {
			// In finally, so the session is closed whether or not an insert throws.
			SessionHolder.closeSession();
		}
	}

	@Test
	void anApprovedRevisionBeforeTheDueDateMarksTheBillsRebate() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Revision 400000000001 was approved on 2024-03-10, before bill 300000000002's due date of
		// 2024-03-20; its rebate row starts at flag I.
		int status = Runner.run(new String[] { "com.norritec.cm.domain.businesscomponent.CmBillRevisionRebateStatusUpdate",
				"call=updateStatus", "arg0=400000000001", "sql=select PAY_STATUS_FLAG from CM_PAY_REBATE_DTL" },
				new PrintStream(out, true, "UTF-8"));
		// Status 0 is the success answer; the text holds the call's result line, then the query's
		// single row with the flag now R.
		assertEquals(0, status);
		assertEquals("result: (none)\nPAY_STATUS_FLAG=R\n(1 row)\n", out.toString("UTF-8"));
	}

	@Test
	void rateApplicationPricesTheSegmentWithTheRateVersionInEffectOnItsEndDate() throws Exception {
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (Statement statement = connection.createStatement()) {
				// The agreement keeps schedule CM-LMV1 from 2023-01-01 on, with one history row,
				// so only the schedule's version differs between the two segments.
				statement.execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('UPCL', 'CM-LMV1')");
				statement.execute("insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('6000000001', '2000000001', 'UPCL', 'CM-LMV1', '20', DATE '2023-01-01', 'RS')");
				statement.execute("insert into CI_UOM (UOM_CD) values ('KWH')");
				statement.execute("insert into CI_REV_CL (REV_CL_CD) values ('R')");
				statement.execute("insert into CI_RS (RS_CD) values ('CM-LMV1')");
				// The 2023-01-01 version is in effect on 2024-01-31, the January segment's end;
				// the 2024-04-01 version is in effect on 2024-04-30, the April segment's end.
				statement.execute("insert into CI_RV (RS_CD, EFFDT) values ('CM-LMV1', DATE '2023-01-01')");
				statement.execute("insert into CI_RV (RS_CD, EFFDT) values ('CM-LMV1', DATE '2024-04-01')");
				// Sequence 1000 has no unit of measure and is counted once as 110, not times the
				// quantity; the 2024-04-01 version has no such row.
				statement.execute("insert into CI_RC (RS_CD, EFFDT, RC_SEQ, UOM_CD, VALUE_AMT) values ('CM-LMV1', DATE '2023-01-01', 1000, null, 110)");
				statement.execute("insert into CI_RC (RS_CD, EFFDT, RC_SEQ, UOM_CD, VALUE_AMT) values ('CM-LMV1', DATE '2023-01-01', 3000, 'KWH', 5.5)");
				statement.execute("insert into CI_RC (RS_CD, EFFDT, RC_SEQ, UOM_CD, VALUE_AMT) values ('CM-LMV1', DATE '2024-04-01', 3000, 'KWH', 6.5)");
				statement.execute("insert into CI_SA_RS_HIST (SA_ID, EFFDT, RS_CD) values ('6000000001', DATE '2023-01-01', 'CM-LMV1')");
				// Both segments bill the same 120 kWh, so the gap between 770 and 780 comes only
				// from the version chosen.
				statement.execute("insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT) values ('700000000001', '6000000001', DATE '2024-01-01', DATE '2024-01-31')");
				statement.execute("insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT) values ('700000000002', '6000000001', DATE '2024-04-01', DATE '2024-04-30')");
				statement.execute("insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ) values ('KWH', ' ', ' ', '700000000001', 120)");
				statement.execute("insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ) values ('KWH', ' ', ' ', '700000000002', 120)");
			}
			connection.commit();
		} finally {
			SessionHolder.closeSession();
		}
		// January: fixed 110 + 120 kWh at 5.5; April: the new version has only the energy charge at 6.5.
		assertEquals("result: 770.00\n", call("700000000001"));
		assertEquals("result: 780.00\n", call("700000000002"));
	}

	/**
	 * Calls getBillCalAmount with the segment, agreement 6000000001 and account 2000000001, and
	 * returns all the printed text; that text is also the assertion message, so a non-zero status
	 * shows what was printed.
	 */
	private static String call(String billSegment) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int status = Runner.run(new String[] { "com.norritec.cm.domain.billing.businessComp.CmRetrospectiveRateCheck_Impl",
				"call=getBillCalAmount", "arg0=" + billSegment, "arg1=6000000001", "arg2=2000000001" }, new PrintStream(out, true, "UTF-8"));
		assertEquals(0, status, out.toString("UTF-8"));
		return out.toString("UTF-8");
	}

	@Test
	void aServiceQuantityRuleGetsItsRateInputAndNeedsAnActiveElectricityAgreement() throws Exception {
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (Statement statement = connection.createStatement()) {
				// Two accounts alike except for their one agreement's status: 20 behind bill
				// 300000000021, 70 behind bill 300000000022.
				statement.execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
				statement.execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UPCL', 'CM-ELEC', 'E')");
				statement.execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('2000000021', 'UPCL')");
				statement.execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('2000000022', 'UPCL')");
				statement.execute("insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('6000000021', '2000000021', 'UPCL', 'CM-ELEC', '20')");
				statement.execute("insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('6000000022', '2000000022', 'UPCL', 'CM-ELEC', '70')");
				statement.execute("insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT) values ('300000000021', '2000000021', DATE '2024-02-01')");
				statement.execute("insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT) values ('300000000022', '2000000022', DATE '2024-02-01')");
			}
			connection.commit();
		} finally {
			SessionHolder.closeSession();
		}
		// Only the prefix is checked; the rate input printed after getApplyRateData= is not
		// compared.
		assertTrue(invokeRule("300000000021").startsWith("getApplyRateData="));
		// the only agreement of the bill's account is closed
		assertEquals("error: Message 90000-99403\n", invokeRule("300000000022"));
	}

	/**
	 * The status is not checked, since the second case expects an error; setApplyRateData=bill=...
	 * gives the rule its input before invoke, and the printed text is returned.
	 */
	private static String invokeRule(String bill) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Runner.run(new String[] { "com.norritec.cm.domain.rate.CmGetCharFromSa_Impl", "call=invoke", "setApplyRateData=bill=" + bill },
				new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	/** A list, a map and a composite key as arguments; a rule's spot getters after call=invoke. */
	@Test
	void listsMapsAndCompositeKeysAreGivenAndARulePrintsItsServiceQuantities() throws Exception {
		// The upload row's badge bdg031 is lowercase while the meter's is BDG031, and the upload
		// validation below still answers true.
		BatchModeTest.execute("insert into CI_NT_XID (EXT_SYS_ID, OUR_NAME) values ('CMSMSEXTERNALSYSTEM', 'F1AS')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('2000000031', 'UPCL')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('1000000031', 'BDG031')",
				"insert into CI_READER_REM (READER_REM_CD) values ('OK')", "insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('HHU')",
				"insert into CM_MR_UP_DTL (UPLOAD_ID, MTR_ID, BADGE_NBR, ACCT_ID, READER_REM_CD, MR_SOURCE_CD, READ_DTTM) values "
						+ "('000000000031', '1000000031', 'bdg031', '2000000031', 'OK', 'HHU', TIMESTAMP '2024-03-01 09:30:00')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('6000000031', '2000000031', '20')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ASSESSEDUNIT', 'KVAH', 1, 'KVAH')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ASSESSEDUNIT', 'BRST', 1, '50')",
				"insert into CM_BR (BR_ID, ACCT_ID, BR_STATUS_FLG, IS_BR_ADJ_ONLY, CREATED_DTTM) values ('400000000031', '2000000031', '10', 'false', TIMESTAMP '2024-03-01 10:00:00')",
				"insert into CM_BR_UNITS (BR_ID, REG_ID, UOM_CD, ASSESSED_UNITS) values ('400000000031', '3000000031', 'KVAH', 135)");
		// arg0 is the list, two numbers joined by a comma, one of them only five digits long; the
		// expected text starts with status 0.
		assertEquals("0\nresult: true\n", BatchModeTest.run("com.norritec.cm.domain.interfaces.common.bussinessComp.CmBusinessComponentSMSSender_Impl",
				"call=ValidatingandExecutingSMSSenderServiceForPhoneNumberList", "arg0=9876543210,98765", "arg1=Bill due"));
		// arg1 is the map, one accountId entry, which comes back as an element inside the
		// CM-RATE-CAL root element.
		assertTrue(BatchModeTest.run("com.norritec.cm.domain.util.ExecuteBusinessService_Impl", "call=executeBS", "arg0=CM-RATE-CAL",
				"arg1=accountId=2000000031").endsWith("<CM-RATE-CAL><accountId>2000000031</accountId></CM-RATE-CAL>\n"));
		// arg0 is the composite key, two name=value pairs joined by a comma, naming the upload
		// detail row written above.
		assertEquals("0\nresult: true\n", BatchModeTest.run("com.norritec.cm.domain.metering.meterReads.businesscomp.CmBusinessComponentMrUpldBatch_Impl",
				"call=Validating_MR_UP_DTL", "arg0=UPLOAD_ID=000000000031,MTR_ID=1000000031"));
		// The 135 assessed KVAH units from CM_BR_UNITS come back as both billable and initial
		// quantity, under a key whose TOU_CD, SQI_CD and BSEG_ID are empty.
		assertTrue(BatchModeTest.run("com.norritec.cm.domain.billRevision.sqRule.CmBillRevisionKVAHAssessedUnitDetails_Impl", "call=invoke",
				"setApplyRateData=serviceAgreement=6000000031", "setBillSegmentServiceQuantityData=BSEG_ID=700000000031")
				.contains("getBillSegmentServiceQuantityData=[{BillSegmentServiceQuantityDto=BillSegmentServiceQuantity_DTO[{UOM_CD=KVAH, TOU_CD=, SQI_CD=, BSEG_ID=}, {billableServiceQuantity=135, initialServiceQuantity=135}]}]\n"));
	}

	/** A key of a number: a binder update request whose account is unknown is flagged AI. */
	@Test
	void aBinderUpdateRequestIsGivenByItsNumber() throws Exception {
		// REQUEST_ID is a number, and account 2000000039 has no CI_ACCT row.
		BatchModeTest.execute("insert into CM_BINDER_UPDATE (REQUEST_ID, ACCT_ID) values (17, '2000000039')");
		// arg1=17 is the number key; ValidateAccount answers false, and the query reads the flag
		// left on request 17.
		assertEquals("0\nresult: false\nERROR_FLG=AI\n(1 row)\n", BatchModeTest.run("com.norritec.cm.domain.binderUpdt.businessComponent.CmCommonBinderBusinessComp_Impl",
				"call=ValidateAccount", "arg0=2000000039", "arg1=17", "sql=select ERROR_FLG from CM_BINDER_UPDATE where REQUEST_ID = 17"));
	}
}
