/*
 * Checks five name and load change classes against one in-memory H2 database. @BeforeAll sets the
 * database URL and system date-time as system properties and seeds shared reference rows. Each
 * test then inserts its own rows, hands a class name and key=value arguments to run, and asserts
 * on the text it returns. Each test keys its rows to its own ID prefix (64 to 68) and inserts
 * characteristic type codes no other test inserts, so no insert clashes with another's keys in any
 * test order.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Name and load change cases: the meter check over every service point, the AGRO charge of a load not raised, the load posting
 * without its connection type parameter, the zero-amount bill characteristic of a generator without service agreements, and a
 * new connection request retried without additional pay.
 */
class LoadChangeMeterChecksChargesAndOrderRetriesTest {

	/**
	 * Package prefix of the algorithm classes; a test appends a simple class name, as in
	 * ALGORITHMS + "CmCheckMeterStatus_Impl".
	 */
	private static final String ALGORITHMS = "com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange.";

	/**
	 * Start of a case insert: a caller appends one tuple of case ID, case type, status, condition
	 * flag and account ID.
	 */
	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ";

	/**
	 * Start of an agreement insert; the tuple order is agreement, account, division, agreement
	 * type, status flag, start date, currency.
	 */
	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ";

	@BeforeAll
	static void database() throws Exception {
		// The database name matches the class, so this class's in-memory database is kept apart
		// from those of the other test classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:loadChangeMeterChecksChargesAndOrderRetriesTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// Rows every test needs: the LOAD_CHNG case type with three OPEN statuses (PENDING,
		// CHARGED, NOCHARGE) and one CLSD (COMPLETE), and agreement types LMV1 and ESTNE under
		// division DVVNL.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('DVVNL', 'LMV1', 'E'), ('DVVNL', 'ESTNE', 'E')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD, FREEZE_OPT_FLG) values ('SCCADJ', 'FA')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('LOAD_CHNG')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('LOAD_CHNG', 'PENDING', 'OPEN'),"
						+ " ('LOAD_CHNG', 'CHARGED', 'OPEN'), ('LOAD_CHNG', 'NOCHARGE', 'OPEN'), ('LOAD_CHNG', 'COMPLETE', 'CLSD')");
	}

	@AfterAll
	static void clear() {
		// Only the date-time is cleared; host.db.url stays set, and each test class shown sets its
		// own in @BeforeAll.
		System.clearProperty("host.system.datetime");
	}

	/** An agreement with two service points, the first one's meter of status F and the second's A: the case is stopped. */
	@Test
	void aStatusFMeterOnTheFirstOfTwoServicePointsStopsTheCase() throws Exception {
		// Links agreement 6410000001 to two service points, each through a meter history row to a
		// configuration and a meter, so the F meter sits on the first point and the A meter on the
		// second.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('6400000001', 'DVVNL', 'INR')",
				SA + "('6410000001', '6400000001', 'DVVNL', 'LMV1', '20', DATE '2026-01-01', 'INR')",
				"insert into CI_SP (SP_ID) values ('6420000001'), ('6420000002')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('6430000001', '6410000001', '6420000001'), ('6430000002', '6410000001', '6420000002')",
				"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG) values ('6440000001', 'F'), ('6440000002', 'A')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('6450000001', '6440000001'), ('6450000002', '6440000002')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('6460000001', '6420000001', '6450000001'),"
						+ " ('6460000002', '6420000002', '6450000002')",
				CASE + "('6470000001', 'LOAD_CHNG', 'PENDING', 'OPEN', '6400000001')");
		// setCase names the case the algorithm works on; no numbered parameters are passed.
		String out = run(ALGORITHMS + "CmCheckMeterStatus_Impl", "setCase=6470000001");
		// Passing out as the assertion message shows the runner's full text when the message
		// number is absent.
		assertTrue(out.contains("Message 90002-12001"), out);
	}

	/** An AGRO account whose applied load 3 is below its old load 4: no adjustment, the case goes to its no-charge state. */
	@Test
	void anAgroLoadNotRaisedMakesNoCharge() throws Exception {
		// The case holds applied load 3 and old load 4 as ad hoc values, the account's TCON is
		// AGRO, and workflow CMSCC carries option AGR1 with value 100.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('APLOAD', 'ADV'), ('OLDLOAD', 'ADV'), ('TPHASE', 'DFV'),"
				+ " ('TCON', 'DFV'), ('AUGCHK', 'ADV')", "insert into CI_CHAR_VAL (CHAR_TYPE_CD, CHAR_VAL) values ('TPHASE', '1P'), ('TCON', 'AGRO')",
				"insert into CI_WFM (WFM_NAME) values ('CMSCC')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CMSCC', 'AGR1', 1, '100')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('6500000001', 'DVVNL', 'INR')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('6500000001', 'TCON', DATE '2026-01-01', 'AGRO')",
				SA + "('6510000001', '6500000001', 'DVVNL', 'ESTNE', '20', DATE '2026-01-01', 'INR')",
				CASE + "('6570000001', 'LOAD_CHNG', 'PENDING', 'OPEN', '6500000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL, CHAR_VAL) values ('6570000001', 'APLOAD', 1, '3', NULL),"
						+ " ('6570000001', 'OLDLOAD', 1, '4', NULL), ('6570000001', 'TPHASE', 1, NULL, '1P'), ('6570000001', 'AUGCHK', 1, 'N', NULL)");
		// Codes reach the algorithm as numbered parameters, p2 left out; the trailing sql query's
		// rows are appended to the output, here the adjustments on the ESTNE agreement.
		String out = run(ALGORITHMS + "CmCreateAdjServiceConnCharge_Impl", "p0=ESTNE", "p1=SCCADJ", "p3=CHARGED", "p4=NOCHARGE", "p5=CMSCC",
				"p6=APLOAD", "p7=OLDCD", "p8=OLDLOAD", "p9=CD", "p10=TPHASE", "p11=TCON", "p12=N", "p13=AUGCHK", "p14=SCCADJ", "setCase=6570000001",
				"sql=select ADJ_ID, ADJ_AMT from CI_ADJ where SA_ID = '6510000001'");
		// (0 rows) at the very end means the query found no adjustment for the agreement.
		assertTrue(out.contains("CASE_STATUS_CD=NOCHARGE") && out.endsWith("(0 rows)\n"), out);
	}

	/** The load posting with its connection type parameter left empty: the missing TCON characteristic is reported, no failure. */
	@Test
	void anUnsetConnectionTypeParameterReportsTheMissingCharacteristic() throws Exception {
		// The COMPLETE case points through NACCTID to its own account, whose CD value is 7; no
		// TCON row is added for the account.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('NACCTID', 'FKV'), ('FCSA', 'DFV'), ('MASTERSA', 'DFV'), ('CD', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('6600000001', 'DVVNL', 'INR')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('6600000001', 'CD', DATE '2026-01-01', '7')",
				CASE + "('6670000001', 'LOAD_CHNG', 'COMPLETE', 'CLSD', '6600000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('6670000001', 'NACCTID', 1, '6600000001')");
		// p3, the connection type parameter, is not passed.
		String out = run(ALGORITHMS + "CmPostingValuesCaseCompletion_Impl", "p0=NACCTID", "p1=FCSA", "p2=MASTERSA", "p4=SANCLOAD", "p5=CONTDEM",
				"p6=CD", "p7=CD", "setCase=6670000001");
		// The message must carry the TCON char parameter, and no NullPointerException text may
		// appear anywhere in the output.
		assertTrue(out.contains("Message 90002-13402 [TCON char]") && !out.contains("NullPointerException"), out);
	}

	/**
	 * A generator of one zero adjustment and no service agreements (its service agreement list, C1_OFFCYC_BGEN_SA, empty): its bill
	 * gets the PECHAR characteristic naming the case.
	 */
	@Test
	void aZeroBillWithoutServiceAgreementsGetsTheCaseCharacteristic() throws Exception {
		// Adjustment 672000000001 of amount 0 is tied to generator 6730000001 through
		// C1_OFFCYC_BGEN_ADJ, the bill points at the same generator, and the case's OFFCYSCC value
		// names it; no C1_OFFCYC_BGEN_SA row is inserted.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('OFFCYSCC', 'ADV'), ('PECHAR', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('6700000001', 'DVVNL', 'INR')",
				SA + "('6710000001', '6700000001', 'DVVNL', 'ESTNE', '20', DATE '2026-01-01', 'INR')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_STATUS_FLG, ADJ_TYPE_CD, ADJ_AMT, CURRENCY_CD) values ('672000000001', '6710000001', '50', 'SCCADJ', 0, 'INR')",
				"insert into C1_OFFCYC_BGEN (OFFCYC_BGEN_ID, ACCT_ID, OFFCYC_BGEN_STAT_FLG) values ('6730000001', '6700000001', 'COMPLETE')",
				"insert into C1_OFFCYC_BGEN_ADJ (ADJ_ID, OFFCYC_BGEN_ID) values ('672000000001', '6730000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, OFFCYC_BGEN_ID) values ('674000000001', '6700000001', 'C', '6730000001')",
				CASE + "('6770000001', 'LOAD_CHNG', 'PENDING', 'OPEN', '6700000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('6770000001', 'OFFCYSCC', 1, '6730000001')");
		String out = run(ALGORITHMS + "CmValidateSccAdj_Impl", "setCase=6770000001",
				"sql=select CHAR_TYPE_CD, BILL_ID, SEQ_NUM, ADHOC_CHAR_VAL from CI_BILL_CHAR where BILL_ID = '674000000001'");
		// Exactly one bill characteristic must exist afterwards, sequence 1, whose ad hoc value
		// joins the case type and case ID with a colon.
		assertTrue(out.endsWith("CHAR_TYPE_CD=PECHAR | BILL_ID=674000000001 | SEQ_NUM=1 | ADHOC_CHAR_VAL=LOAD_CHNG:6770000001\n(1 row)\n"), out);
	}

	/** A new connection request in error, with an application fee and no additional pay: its order is completed, the request C. */
	@Test
	void anErrorRequestWithoutAdditionalPayIsCompleted() throws Exception {
		// The enrollment's field 12, typed WEXLAPPN by the campaign, holds APP6801, the
		// application number of the staged CM_NEWCON_WSS row, which has status E, a fee of 100 and
		// a null ADDITIONAL_PAY.
		execute("insert into CI_CAMPAIGN (CAMPAIGN_CD) values ('NEWCON-WSS')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('WEXLAPPN', 'ADV')",
				"insert into CI_CAMP_FLD_TYPE (CAMPAIGN_CD, SEQ_NUM, CHAR_TYPE_CD) values ('NEWCON-WSS', 12, 'WEXLAPPN')",
				"insert into CI_PER (PER_ID) values ('6800000001')",
				"insert into CI_ENRL (ENRL_ID, CAMPAIGN_CD, CIS_DIVISION, PER_ID, START_DT) values ('6810000001', 'NEWCON-WSS', 'DVVNL', '6800000001', DATE '2026-01-01')",
				"insert into CI_ENRL_FLD (ENRL_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('6810000001', 12, 'APP6801')",
				"insert into CM_NEWCON_WSS (APPLICATION_NUMBER, APPLICATION_FEE, ADDITIONAL_PAY, METER_INSTALLATION_CHARGES, METER_CUPBOARD_CHARGES,"
						+ " SERVICE_CONNECTION_CHARGES, METER_TESTING_CHARGES, METER_SECURITY_CHARGES, ACD_CHARGES, GOVT_FLG, EXCP_MSG, WSS_STAT_FLG)"
						+ " values ('APP6801', 100, NULL, 10, 20, 30, 40, 50, 60, 'NA', 'Order failed', 'E')");
		// A batch class, not an algorithm; wssStatFlag=E matches the staged row, and the query
		// joins that row to the enrollment to read both statuses.
		String out = run("com.norritec.cm.domain.newConnection.batch.CmHandleErrorRequests", "wssStatFlag=E",
				"sql=select W.WSS_STAT_FLG, E.ORDER_STATUS from CM_NEWCON_WSS W, CI_ENRL E where W.APPLICATION_NUMBER = 'APP6801' and E.ENRL_ID = '6810000001'");
		// The batch counts must show one unit committed without error, and the joined row must
		// show C on both the request and the order.
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error") && out.endsWith("WSS_STAT_FLG=C | ORDER_STATUS=C\n(1 row)\n"), out);
	}
}
