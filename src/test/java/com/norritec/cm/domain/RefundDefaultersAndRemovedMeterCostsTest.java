/*
 * Runs three case-handling classes through the batch runner against one in-memory H2 database
 * shared by the class: a refund defaulter check, a meter cost adjustment on a completed field
 * activity, and a case-creation service reading a list of accounts. Each test inserts its own rows
 * under its own id prefix (4400…, 4410…, 4460…), calls run with the class name, its parameters and
 * a closing sql query, and asserts on the printed text. In every test here that text begins with 0
 * and ends with the query's rows and a row count.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The defaulter check of a refund case on an account without a late payment agreement, and the meter cost adjustment of
 * a disconnection that removed a meter while another is installed, and a case list entry without customer class.
 */
class RefundDefaultersAndRemovedMeterCostsTest {

	/**
	 * The currency, division, service type and LT-DOM agreement type are common to all three
	 * tests, so they are inserted once; the tests add only rows whose keys differ from these and
	 * from each other's, so their order does not matter.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Setting the URL before the first execute call points every statement and run of this
		// class at one named in-memory database, apart from the databases the other classes here
		// name.
		System.setProperty("host.db.url", "jdbc:h2:mem:refundDefaultersAndRemovedMeterCostsTest");
		// Fixes the host system date and time for every run of this class, so date-dependent
		// results stay the same from day to day.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-DOM', 'E')");
	}

	/**
	 * Only the fixed date and time are cleared, so later test classes do not inherit them; each
	 * class in this document sets its own database URL before use.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** A master agreement owing 300 and no LPS agreement: the account is a defaulter, and the case moves on. */
	@Test
	void anAccountWithoutALatePaymentAgreementIsStillChecked() throws Exception {
		// LT-DOM carries MASTERSA=Y, so agreement 4400000011 of that type is the javadoc's master
		// agreement, and its financial transaction with FREEZE_SW Y and a current amount of 300 is
		// the amount owed. No late payment agreement row exists for the account. The second
		// agreement has type ACD-E, the value passed as p4.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV'), ('REFAMT', 'ADV'), ('DEFLT', 'ADV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'ACD-E', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('NORTH', 'LT-DOM', 'MASTERSA', 1, 'Y')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4400000001', 'NORTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD, TOT_TO_BILL_AMT) values"
						+ " ('4400000011', '4400000001', 'NORTH', 'LT-DOM', '40', DATE '2025-01-01', 'INR', 0),"
						+ " ('4400000012', '4400000001', 'NORTH', 'ACD-E', '40', DATE '2025-01-01', 'INR', 0)",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values"
						+ " ('440000000051', '4400000011', 'X', 'AD', 300, 300, 'Y', 'INR')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('REFUND')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('REFUND', 'S'), ('REFUND', 'DEF'), ('REFUND', 'NDEF')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('4400000031', 'REFUND', 'S', '4400000001')");
		// p0 to p4 are the algorithm's parameters in order, setCase loads case 4400000031, and the
		// sql query reads back the DEFLT characteristic, the type given as p2.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCheckDefaulterForRefund_Impl", "p0=NDEF", "p1=DEF", "p2=DEFLT", "p3=REFAMT", "p4=ACD-E",
				"setCase=4400000031", "sql=select ADHOC_CHAR_VAL from CI_CASE_CHAR where CHAR_TYPE_CD = 'DEFLT'");
		// The account counts as a defaulter: the next status is DEF, the value of p1, and the case
		// gains DEFLT=Y. Passing out as the message prints the whole output when the check fails.
		assertTrue(out.startsWith("0\ngetNextCaseStatus=CaseStatus({CASE_TYPE_CD=REFUND, CASE_STATUS_CD=DEF})\n") && out.endsWith("ADHOC_CHAR_VAL=Y\n(1 row)\n"), out);
	}

	/** A faulty 1-PH meter removed, a new 3-PH meter installed: the removed meter's cost, 500, is charged. */
	@Test
	void theRemovedMeterIsCharged() throws Exception {
		// Case 4410000031 reaches the completed field activity 4410000071 through its CASE
		// characteristic. At the service point the 1-PH meter's history row was removed at
		// 2026-12-01 00:00 and the 3-PH meter's row, installed that same moment, has no removal
		// time. MTR_CST reaches LT-DOM agreements through adjustment type profile PRF, and the
		// MTRSEC options hold 500 and 900.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CASE', 'ADV'), ('REMRDCHR', 'ADV')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD, FREEZE_OPT_FLG) values ('MTR_CST', 'FA')",
				"insert into CI_ADJT_ADJTPRF (ADJ_TYPE_PROF_CD, ADJ_TYPE_CD) values ('PRF', 'MTR_CST')",
				"insert into CI_SAT_ADJ_PROF (SA_TYPE_CD, ADJ_TYPE_PROF_CD) values ('LT-DOM', 'PRF')", "insert into CI_WFM (WFM_NAME) values ('MTRSEC')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('MTRSEC', 'MS1', 1, '500'), ('MTRSEC', 'MS2', 1, '900')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4410000001', 'NORTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD, TOT_TO_BILL_AMT) values"
						+ " ('4410000011', '4410000001', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR', 0)",
				"insert into CI_SP (SP_ID) values ('4410000021')", "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('4410000022', '4410000011', '4410000021')",
				"insert into CI_MTR (MTR_ID, MTR_TYPE_CD, MTR_STATUS_FLG) values ('4410000041', '1-PH-MTR', 'F'), ('4410000042', '3-PH-MTR', 'A')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('4410000051', '4410000041', TIMESTAMP '2025-01-01 00:00:00'),"
						+ " ('4410000052', '4410000042', TIMESTAMP '2026-12-01 00:00:00')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, REMOVAL_DTTM) values"
						+ " ('4410000061', '4410000021', '4410000051', TIMESTAMP '2026-12-01 00:00:00'), ('4410000062', '4410000021', '4410000052', NULL)",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('UI_DISC')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('UI_DISC', 'S')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('4410000031', 'UI_DISC', 'S', '4410000001')",
				"insert into CI_FA (FA_ID, SP_ID, FA_STATUS_FLG) values ('4410000071', '4410000021', 'C')",
				"insert into CI_FA_CHAR (FA_ID, CHAR_TYPE_CD, SEQ_NUM, SRCH_CHAR_VAL, ADHOC_CHAR_VAL) values ('4410000071', 'CASE', 1, '4410000031', '4410000031')",
				"insert into CI_FA_STGUP_CHAR (FA_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('4410000071', 'REMRDCHR', 1, 'R9')");
		// p0 is the adjustment type, p1 the option set holding the costs and p2 a comma list; the
		// staged REMRDCHR value R9 is not in that list.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmMeterCostAdjustmentOnFaCompletion_Impl", "p0=MTR_CST", "p1=MTRSEC", "p2=R1,R2",
				"setFieldActivity=4410000071", "sql=select SA_ID, ADJ_AMT from CI_ADJ");
		// One adjustment of 500.00 lands on the account's only agreement, 4410000011; 900, the
		// other option value, is not charged.
		assertTrue(out.startsWith("0\n") && out.endsWith("SA_ID=4410000011 | ADJ_AMT=500.00\n(1 row)\n"), out);
	}

	/** An account listed with an empty customer class ("...#30#") and no main customer gets its to do entry. */
	@Test
	void aListedAccountWithoutCustomerClassIsProcessed() throws Exception {
		// The account has no CI_ACCT_PER row, so it has no main customer. CMERR is the to do type
		// passed below as CM_TODOTYPE, and role F1_DFLT is inserted beside it.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4460000001', 'NORTH', 'INR')",
				"insert into CI_TD_TYPE (TD_TYPE_CD) values ('CMERR')", "insert into CI_ROLE (ROLE_ID) values ('F1_DFLT')");
		// FINAL_ACCOUNT_IDS holds one account entry whose #-separated fields end with an empty one
		// after 30; the ERR_MESSAGE fields carry the numbers 1 to 4.
		String out = run("com.norritec.cm.domain.cac.businessService.CmCACCreateCase", "action=read", "FINAL_ACCOUNT_IDS=4460000001#2026-12-01#500#30#",
				"CM_TODOTYPE=CMERR", "ERR_MESSAGE_CAT_NBR=90002", "ERR_MESSAGE_ONE=1", "ERR_MESSAGE_TWO=2", "ERR_MESSAGE_THREE=3", "ERR_MESSAGE_FOUR=4",
				"CASE_TYPE_CD=CT", "sql=select TD_TYPE_CD, MESSAGE_NBR from CI_TD_ENTRY");
		// The account is counted as one error, and its to do entry carries message number 1, the
		// value of ERR_MESSAGE_ONE.
		assertTrue(out.contains("OUTERRORCOUNT=1\n") && out.endsWith("TD_TYPE_CD=CMERR | MESSAGE_NBR=1\n(1 row)\n"), out);
	}
}
