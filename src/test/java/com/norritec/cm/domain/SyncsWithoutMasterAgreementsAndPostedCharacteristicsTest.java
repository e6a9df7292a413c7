/*
 * Each test seeds a named in-memory H2 database through execute, calls a cm.domain class through
 * run with name=value arguments, and checks the text run returns, whose tail is the printed result
 * of the trailing sql= query. The setup fixes the database URL and the host date-time, then
 * inserts the reference rows that every test's data points at: division NORTH, service type E, the
 * characteristic types, the prepaid meter-type option and the agreement types. Each test uses its
 * own id prefix, from 781 to 785, so that the rows of all tests can share the one database.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Balance syncs of accounts without a master segment or master agreement, and the characteristics posted on premises and ED agreements, through the runner. */
class SyncsWithoutMasterAgreementsAndPostedCharacteristicsTest {

	/**
	 * A query prefix that is never used alone: a test appends an account id and the closing quote,
	 * as in SYNC_ROW + "7820000001'", and passes the result as the last run argument; each
	 * resulting row is printed as COLUMN=value pairs joined by " | ".
	 */
	private static final String SYNC_ROW = "sql=select ACCOUNTID, SYNC_STATUS, SA_ID, FT_TYPE_FLG from CM_PREPAY_SM_SYNC_CCB_MDM where ACCOUNTID = '";

	@BeforeAll
	static void database() throws Exception {
		// The URL is set before the first insert so that execute and every run in this class reach
		// the same in-memory database.
		System.setProperty("host.db.url", "jdbc:h2:mem:syncsWithoutMasterAgreementsAndPostedCharacteristicsTest");
		// Fixes the host's current time at 2026-12-14 10:00, after the 2026-12-01 bills and the
		// 2026-01-01 agreement start dates used by the tests.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// The SMTS_PREPAID option value 1PHSTSM is the meter type that prepaidAccountWithBill
		// gives its meter, and LT-PRE and LT-DOM are the agreement types that the tests'
		// agreements use.
		rows("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'); insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMUSTYPE', 'PRED'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'PRED');"
				+ "insert into CI_WFM (WFM_NAME) values ('SMTS_PREPAID'); insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SMTS_PREPAID', 'SM1', 1, '1PHSTSM');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-PRE', 'E'); insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-DOM', 'E')");
	}

	/**
	 * Only the date-time property is cleared here, so host.db.url keeps its value after this
	 * class.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	private static void rows(String statements) throws Exception {
		// Splits on every semicolon, so no statement passed here may hold one inside a literal; a
		// trailing semicolon is harmless because String.split drops trailing empty strings.
		execute(statements.split(";"));
	}

	/** A prepaid smart meter account {@code p}0000001 with agreement {@code p}0000011 and a completed regular bill {@code p}000000081 whose frozen segment has no master segment. */
	private static void prepaidAccountWithBill(String p) throws Exception {
		// Ids are built by appending fixed suffixes to p. For p = "782" this gives account
		// 7820000001, agreement 7820000011, service point 7820000021, meter 7820000041, bill
		// 782000000081 and segment 782000000091. The meter reaches the agreement through
		// CI_SP_MTR_HIST, CI_SP and CI_SA_SP.
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('" + p + "0000001', 'NORTH');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('" + p + "0000011', '" + p + "0000001', 'NORTH', 'LT-PRE', '20', DATE '2026-01-01');"
				+ "insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('" + p + "0000011', 'CMUSTYPE', DATE '2026-01-01', 'PREPAID');"
				+ "insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('" + p + "0000021', 'C');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('" + p + "0000031', '" + p + "0000011', '" + p + "0000021');"
				+ "insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('" + p + "0000041', '1PHSTSM');"
				+ "insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('" + p + "0000051', '" + p + "0000041');"
				+ "insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('" + p + "0000061', '" + p + "0000021', '" + p + "0000051');"
				+ "insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID, CRE_DTTM, COMPLETE_DTTM) values ('" + p + "000000081', '" + p + "0000001', ' ',"
				+ " TIMESTAMP '2026-12-01 10:00:00', TIMESTAMP '2026-12-01 10:00:00');"
				+ "insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG, END_DT) values ('" + p + "000000091', '" + p + "000000081', '" + p + "0000011', '50', DATE '2026-11-30')");
	}

	/** Cancelling a segment of an account with no bill record, no frozen regular segment and no master agreement (not prepaid) goes through. */
	@Test
	void segmentCancelWithoutMasterAgreementGoesThrough() throws Exception {
		// The account's agreement is LT-DOM with no CMUSTYPE characteristic. Its bill has no
		// COMPLETE_DTTM, and its only segment has status 60, not 50.
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7810000001', 'NORTH');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('7810000011', '7810000001', 'NORTH', 'LT-DOM', '20', DATE '2026-01-01');"
				+ "insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID, CRE_DTTM) values ('781000000081', '7810000001', ' ', TIMESTAMP '2026-12-01 10:00:00');"
				+ "insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('781000000091', '781000000081', '7810000011', '60')");
		// The exact match allows only the leading 0 line and an empty query result, so no sync row
		// may be recorded for 7810000001.
		assertEquals("0\n(0 rows)\n", run("com.norritec.cm.domain.util.CmBillSegAmtSync_Impl", "p0=Y", "setBillSegment=781000000091", SYNC_ROW + "7810000001'"));
	}

	/** The post-bill sync of a bill whose segments have no master segment is sent and recorded, with the prepaid agreement. */
	@Test
	void postBillSyncWithoutMasterSegmentIsRecorded() throws Exception {
		prepaidAccountWithBill("782");
		// Prefix 782 gives the account and bill ids that the setBill argument and the query name.
		String out = run("com.norritec.cm.domain.util.CmSyncAcctBalPostBill_Impl", "p0=N", "setBill=782000000081", SYNC_ROW + "7820000001'");
		// Only the tail is matched because the lines before the query result are not fixed; the
		// expected row names the prepaid agreement 7820000011 and FT_TYPE_FLG BS. Passing out as
		// the message prints the whole output on failure.
		assertTrue(out.endsWith("\nACCOUNTID=7820000001 | SYNC_STATUS=C | SA_ID=7820000011 | FT_TYPE_FLG=BS\n(1 row)\n"), out);
	}

	/** The payment sync of an account whose latest bill has no master segment is sent and recorded. */
	@Test
	void paymentSyncWithoutMasterSegmentIsRecorded() throws Exception {
		prepaidAccountWithBill("783");
		// A tender of 500 under control 7830000201 and a payment of 500 with status 50 on account
		// 7830000001, in an event dated 2026-12-10, after the 2026-12-01 bill.
		rows("insert into CI_TNDR_SRCE (TNDR_SOURCE_CD) values ('CASH83'); insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD) values ('7830000201', 'CASH83');"
				+ "insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('783000000301', DATE '2026-12-10');"
				+ "insert into CI_PAY_TNDR (PAY_TENDER_ID, PAY_EVENT_ID, TNDR_CTL_ID, TENDER_AMT) values ('783000000401', '783000000301', '7830000201', 500);"
				+ "insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_AMT, PAY_STATUS_FLG) values ('783000000501', '783000000301', '7830000001', 500, '50')");
		String out = run("com.norritec.cm.domain.util.CmSyncPaymentWithSecure_Impl", "p0=N", "setPayment=783000000501", SYNC_ROW + "7830000001'");
		// Unlike the post-bill sync, the recorded row has SA_ID null and FT_TYPE_FLG PS.
		assertTrue(out.endsWith("\nACCOUNTID=7830000001 | SYNC_STATUS=C | SA_ID=null | FT_TYPE_FLG=PS\n(1 row)\n"), out);
	}

	/** A premise characteristic of an ad hoc type is stored as its ad hoc value. */
	@Test
	void adhocPremiseCharacteristicIsStoredAsAdhocValue() throws Exception {
		// CMLANDMK is registered with flag ADV, and premise 7840000001 starts with no
		// characteristics.
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMLANDMK', 'ADV'); insert into CI_PREM (PREM_ID) values ('7840000001')");
		// ACCT_ID and PER_ID are passed with empty values; FLAG=PREM selects the premise row named
		// by PREM_ID.
		String out = run("com.norritec.cm.domain.util.CmPostCharVal", "action=read", "FLAG=PREM", "CHAR_TYPE=CMLANDMK", "CHAR_VAL=NEAR TEMPLE",
				"PREM_ID=7840000001", "EFFDT=2026-12-01", "ACCT_ID=", "PER_ID=", "sql=select CHAR_VAL, ADHOC_CHAR_VAL from CI_PREM_CHAR where PREM_ID = '7840000001'");
		// "CHAR_VAL=  |" means CHAR_VAL holds a single blank, while the text is stored in
		// ADHOC_CHAR_VAL.
		assertTrue(out.endsWith("\nCHAR_VAL=  | ADHOC_CHAR_VAL=NEAR TEMPLE\n(1 row)\n"), out);
	}

	/** An account with an active ED agreement and no SOP agreement gets the case's values and rider term on the ED agreement. */
	@Test
	void edAgreementWithoutSopAgreementGetsTheCaseValues() throws Exception {
		// Account 7850000001 has a single agreement, 7850000011, of type LT-ED with status 20. Its
		// case carries four ADV values, with the two dates in day/month/year form.
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('EDLDTBE', 'ADV'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('EDPTBE', 'ADV');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('EDSTRTF', 'ADV'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('EDENDT', 'ADV');"
				+ "insert into CI_BF (BF_CD) values ('EDRIDER'); insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-ED', 'E');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7850000001', 'NORTH');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('7850000011', '7850000001', 'NORTH', 'LT-ED', '20', DATE '2026-01-01');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID) values ('7850000099', '7850000001');"
				+ "insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7850000099', 'EDLDTBE', 1, 'L1');"
				+ "insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7850000099', 'EDPTBE', 1, 'P1');"
				+ "insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7850000099', 'EDSTRTF', 1, '01/12/2026');"
				+ "insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7850000099', 'EDENDT', 1, '31/12/2026')");
		// The query unions the agreement's characteristics (type and ad hoc value) with its
		// contract terms (bill factor and END_DT as YYYY-MM-DD), sorted by the first column.
		String out = run("com.norritec.cm.domain.util.CmPostCharToSA_Impl", "p0=EDRIDER", "p1=EDPTBE", "p2=EDLDTBE", "setCase=7850000099",
				"sql=select CHAR_TYPE_CD as X, ADHOC_CHAR_VAL as V from CI_SA_CHAR where SA_ID = '7850000011' union all select BF_CD, TO_CHAR(END_DT, 'YYYY-MM-DD') from CI_SA_CONTERM where SA_ID = '7850000011' order by 1");
		// Tracing the data: EDLDTBE L1 and EDPTBE P1 become agreement characteristics, and EDENDT
		// 31/12/2026 becomes the EDRIDER term ending 2026-12-31. EDSTRTF and EDENDT get no
		// characteristic row, so exactly three rows are expected.
		assertTrue(out.endsWith("\nX=EDLDTBE | V=L1\nX=EDPTBE | V=P1\nX=EDRIDER | V=2026-12-31\n(3 rows)\n"), out);
	}
}
