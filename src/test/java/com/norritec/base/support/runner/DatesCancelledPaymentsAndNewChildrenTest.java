/*
 * Runs three domain classes through BatchModeTest.run against a named H2 in-memory database and
 * checks the end or part of the printed text. The system date-time is fixed at 2026-12-14 10:00
 * for the whole class. The row sets for the first two tests sit in the static final arrays at the
 * bottom, filled when the class loads and so before any test runs; the third test writes its two
 * rows inline. No two tests insert the same key, so their rows do not clash in the shared database
 * whatever order the tests run in.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The host's rules under three jobs: a date compared with another answers -1, 0 or 1; a cancelled payment's
 * financial transaction is reversed; a child made by its DTO after its owner's list was read is in that list.
 */
class DatesCancelledPaymentsAndNewChildrenTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:datesCancelledPaymentsAndNewChildrenTest");
		// Set once for all tests, because the date rules and the reversal's accounting date are
		// both measured from it.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		// Cleared after the last test, so other classes in the same JVM read the clock again.
		System.clearProperty("host.system.datetime");
	}

	/** An expiry date 13 days past is refused, and so is an extend date 11 days before the expiry. */
	@Test
	void anEarlierDateIsRefusedWhateverItsDistance() throws Exception {
		// The array goes straight into the varargs execute; both accounts are written, and each
		// run below reads only one.
		execute(TEMPORARY_CONNECTIONS);
		String page = "com.norritec.cm.domain.billing.businessService.CmValidTempToExtAndPermnt";
		// Account 4410000001's DATEUPTO is 01-12-2026, 13 days before the fixed date of
		// 14-12-2026; the extend date of 20-12-2026 is later than that expiry, yet the answer is a
		// refusal.
		String expired = run(page, "action=read", "CHAR_FLD3=4410000001", "CHAR_FLD4=E", "CHAR_FLD5=20-12-2026", "CHAR_FLD2=TD", "CHAR_FLD10=R");
		// Account 4410000002 differs only in DATEUPTO, 31-12-2026: still ahead on 14-12-2026, and
		// 11 days after the extend date of 20-12-2026.
		String tooEarly = run(page, "action=read", "CHAR_FLD3=4410000002", "CHAR_FLD4=E", "CHAR_FLD5=20-12-2026", "CHAR_FLD2=TD", "CHAR_FLD10=R");
		// Both refusals end with STATUS_LBL=F; only the text in CHAR_FLD1 tells the two rules
		// apart.
		assertTrue(expired.endsWith("STATUS_LBL=F\nCHAR_FLD1=Not Eligible For Scheme\n"), expired);
		assertTrue(tooEarly.endsWith("STATUS_LBL=F\nCHAR_FLD1=Enter Valid Extend Date\n"), tooEarly);
	}

	/** Two bounced cheques of 1250.40 (a cash desk's with its TD_ID, a lockbox's): each payment's PS is reversed by a PX. */
	@Test
	void aCancelledPaymentsFinancialTransactionIsReversed() throws Exception {
		execute(BOUNCED_CHEQUES);
		// list.CHEQUE_DETAILS.N.FIELD fills a field of list row N. The PAY_ID fields carry the
		// payment event ids 442000000031 and 442000000032, while the payments are 442000000051 and
		// 442000000052; the cheque numbers match the tenders'. The query reads back only frozen PX
		// transactions, ordered by payment id.
		String out = run("com.norritec.cm.domain.collection.businessService.CmChequeCancelWithOthers", "action=change", "CHEQUE_DATE=2026-12-01",
				"list.CHEQUE_DETAILS.0.PAY_ID=442000000031", "list.CHEQUE_DETAILS.0.ACCT_ID=4420000001", "list.CHEQUE_DETAILS.0.SELECT_PAY=Y",
				"list.CHEQUE_DETAILS.0.PAYMENT_AMT=1250.40", "list.CHEQUE_DETAILS.0.CHECK_NBR=100201",
				"list.CHEQUE_DETAILS.1.PAY_ID=442000000032", "list.CHEQUE_DETAILS.1.ACCT_ID=4420000002", "list.CHEQUE_DETAILS.1.SELECT_PAY=Y",
				"list.CHEQUE_DETAILS.1.PAYMENT_AMT=1250.40", "list.CHEQUE_DETAILS.1.CHECK_NBR=100202",
				"sql=select P.PAY_ID, P.PAY_STATUS_FLG, F.SA_ID, F.CUR_AMT, F.TOT_AMT, F.SIBLING_ID, F.ACCOUNTING_DT from CI_PAY P"
						+ " join CI_FT F on F.PARENT_ID = P.PAY_ID where F.FT_TYPE_FLG = 'PX' and F.FREEZE_SW = 'Y' order by 1");
		// Each payment moves from status 50 to 60 and gets a PX of +1250.40 on the same agreement
		// and pay segment as its PS of -1250.40, booked on the fixed date 2026-12-14.
		assertTrue(out.endsWith("PAY_ID=442000000051 | PAY_STATUS_FLG=60 | SA_ID=4420000011 | CUR_AMT=1250.40 | TOT_AMT=1250.40 | SIBLING_ID=442000000061"
				+ " | ACCOUNTING_DT=2026-12-14 00:00:00\n"
				+ "PAY_ID=442000000052 | PAY_STATUS_FLG=60 | SA_ID=4420000021 | CUR_AMT=1250.40 | TOT_AMT=1250.40 | SIBLING_ID=442000000062"
				+ " | ACCOUNTING_DT=2026-12-14 00:00:00\n(2 rows)\n"), out);
	}

	/** A person without phones is given a mobile: the phones read afterwards hold it, and it is answered. */
	@Test
	void aChildAddedAfterItsOwnersListWasReadIsInTheList() throws Exception {
		// The person has no phone rows, so the mobile given in the call is its only phone.
		execute("insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOBILE')", "insert into CI_PER (PER_ID, EMAILID) values ('4430000001', 'ram@example.com')");
		// Every field except PER_ID, PHONE_TYPE_CD and PHONE is passed as ?.
		String out = run("com.norritec.cm.domain.interfaces.CmPersonUpdt", "action=read", "PER_ID=4430000001", "EMAILID=?", "CHAR_TYPE_CD=?",
				"ADHOC_CHAR_VAL=?", "PHONE_TYPE_CD=MOBILE", "PHONE=9876543210", "EXTENSION=?", "PHONE_TYPE_CD1=?", "PHONE_WRK=?", "EXTENSION_WRK=?",
				"PHONE_TYPE_CD2=?", "PHONE_FAX=?", "ACCT_ID=?", "BILL_RTE_TYPE_CD=?");
		// The leading newline ties the match to the start of a printed line, so a longer field
		// name ending in the same text does not count.
		assertTrue(out.contains("\nPHONE_TYPE_CD=MOBILE\nPHONE=9876543210\n"), out);
	}

	/**
	 * Two accounts alike in agreement type, LT characteristic, supply date of 01-06-2026 and open
	 * ENERGISCMPLT case, differing only in DATEUPTO: 01-12-2026 for 4410000001 and 31-12-2026 for
	 * 4410000002.
	 */
	private static final String[] TEMPORARY_CONNECTIONS = {
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'TEMP-DOM', 'E')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DATEUPTO', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DATESUPP', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMSTCD', 'ADV')",
			"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('DV-NCTEM')",
			"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('DV-NCTEM', 'ENERGISCMPLT', 'OPEN')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('4410000001', 'NORTH')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('4410000011', '4410000001', 'NORTH', 'TEMP-DOM', '20', DATE '2026-06-01')",
			"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4410000011', 'CMSTCD', DATE '2026-06-01', 'LT')",
			"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4410000011', 'DATEUPTO', DATE '2026-06-01', '01-12-2026')",
			"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4410000011', 'DATESUPP', DATE '2026-06-01', '01-06-2026')",
			"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_COND_FLG, CASE_TYPE_CD, CASE_STATUS_CD) values ('4410000021', '4410000001', 'OPEN', 'DV-NCTEM', 'ENERGISCMPLT')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('4410000002', 'NORTH')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('4410000012', '4410000002', 'NORTH', 'TEMP-DOM', '20', DATE '2026-06-01')",
			"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4410000012', 'CMSTCD', DATE '2026-06-01', 'LT')",
			"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4410000012', 'DATEUPTO', DATE '2026-06-01', '31-12-2026')",
			"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4410000012', 'DATESUPP', DATE '2026-06-01', '01-06-2026')",
			"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_COND_FLG, CASE_TYPE_CD, CASE_STATUS_CD) values ('4410000022', '4410000002', 'OPEN', 'DV-NCTEM', 'ENERGISCMPLT')" };

	/**
	 * Two accounts of cycle B101 at premise 4420000081, whose SDO is SDO12 like SYSUSER's; each
	 * has an LT-DOM agreement marked MASTERSA and an LPS agreement. Each has a 1250.40 payment in
	 * status 50 with one pay segment and a frozen PS of -1250.40 dated 2026-12-01. Cheque 100201
	 * came through control 4420000091 of the ONLN source CASHDESK and carries TD_ID TD778; cheque
	 * 100202 came through control 4420000092 of the LOCK source A1S01.
	 */
	private static final String[] BOUNCED_CHEQUES = {
			"insert into SC_USER (USER_ID) values ('SYSUSER')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TD_ID', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SDO', 'FKV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LASTCHK', 'DFV')",
			"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-DOM', 'E')",
			"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('NORTH', 'LT-DOM', 'MASTERSA', 1, 'Y')",
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LPS', 'E')",
			"insert into CI_PAY_CAN_RSN (PAY_CAN_RSN_CD, NSF_CHARGE_SW) values ('NSF', 'Y')",
			"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('LPSENY')",
			"insert into CI_WFM (WFM_NAME) values ('CMLPSCRT')",
			"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CMLPSCRT', 'MNTH', 10, '0.02')",
			"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_MTH) values ('B101', 'MNTH')",
			"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, TNDR_SRCE_TYPE_FLG) values ('CASHDESK', 'ONLN')",
			"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, TNDR_SRCE_TYPE_FLG) values ('A1S01', 'LOCK')",
			"insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD) values ('4420000091', 'CASHDESK')",
			"insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD) values ('4420000092', 'A1S01')",
			"insert into CI_PREM (PREM_ID) values ('4420000081')",
			"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('4420000081', 'SDO', DATE '2026-01-01', 'SDO12')",
			"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('SYSUSER', 'SDO', 1, 'SDO12')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, BILL_CYC_CD, MAILING_PREM_ID, CURRENCY_CD) values ('4420000001', 'NORTH', 'B101', '4420000081', 'INR')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, BILL_CYC_CD, MAILING_PREM_ID, CURRENCY_CD) values ('4420000002', 'NORTH', 'B101', '4420000081', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('4420000011', '4420000001', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('4420000012', '4420000001', 'NORTH', 'LPS', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('4420000021', '4420000002', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('4420000022', '4420000002', 'NORTH', 'LPS', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('442000000031', DATE '2026-12-01')",
			"insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('442000000032', DATE '2026-12-01')",
			"insert into CI_PAY_TNDR (PAY_TENDER_ID, PAY_EVENT_ID, TENDER_TYPE_CD, TNDR_CTL_ID, CHECK_NBR, TENDER_AMT, PAY_TENDER_STATUS_FLG, PAYOR_ACCT_ID) values ('442000000041', '442000000031', 'CHEC', '4420000091', '100201', 1250.40, '25', '4420000001')",
			"insert into CI_PAY_TNDR (PAY_TENDER_ID, PAY_EVENT_ID, TENDER_TYPE_CD, TNDR_CTL_ID, CHECK_NBR, TENDER_AMT, PAY_TENDER_STATUS_FLG, PAYOR_ACCT_ID) values ('442000000042', '442000000032', 'CHEC', '4420000092', '100202', 1250.40, '25', '4420000002')",
			"insert into CI_PAY_TNDR_CHAR (PAY_TENDER_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('442000000041', 'TD_ID', 1, 'TD778')",
			"insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_AMT, PAY_STATUS_FLG, CURRENCY_CD) values ('442000000051', '442000000031', '4420000001', 1250.40, '50', 'INR')",
			"insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_AMT, PAY_STATUS_FLG, CURRENCY_CD) values ('442000000052', '442000000032', '4420000002', 1250.40, '50', 'INR')",
			"insert into CI_PAY_SEG (PAY_SEG_ID, PAY_ID, SA_ID, PAY_SEG_AMT, CURRENCY_CD) values ('442000000061', '442000000051', '4420000011', 1250.40, 'INR')",
			"insert into CI_PAY_SEG (PAY_SEG_ID, PAY_ID, SA_ID, PAY_SEG_AMT, CURRENCY_CD) values ('442000000062', '442000000052', '4420000021', 1250.40, 'INR')",
			"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, PARENT_ID, SIBLING_ID, BILL_ID, ACCOUNTING_DT, ARS_DT, FREEZE_SW, REDUNDANT_SW, CURRENCY_CD) values ('442000000071', '4420000011', 'PS', -1250.40, -1250.40, '442000000051', '442000000061', ' ', DATE '2026-12-01', DATE '2026-12-01', 'Y', 'N', 'INR')",
			"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, PARENT_ID, SIBLING_ID, BILL_ID, ACCOUNTING_DT, ARS_DT, FREEZE_SW, REDUNDANT_SW, CURRENCY_CD) values ('442000000072', '4420000021', 'PS', -1250.40, -1250.40, '442000000052', '442000000062', ' ', DATE '2026-12-01', DATE '2026-12-01', 'Y', 'N', 'INR')" };
}
