package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The tender of a payment event: a cheque, and a tender type given in lower case, on the off-cycle payment, the counter payment
 * and the tender page; a cheque or draft without MICR code; and the meter read details page read by another request.
 */
class TenderTypesInAnyCaseBlankMicrAndMeterReadDetailsPerRequestTest {

	private static final String TENDERS = "sql=select T.TENDER_TYPE_CD, T.TENDER_AMT, T.CHECK_NBR from CI_PAY_EVENT E left join CI_PAY_TNDR T"
			+ " on T.PAY_EVENT_ID = E.PAY_EVENT_ID, CI_PAY P where P.PAY_EVENT_ID = E.PAY_EVENT_ID and P.ACCT_ID = ";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:tenderTypesInAnyCaseBlankMicrAndMeterReadDetailsPerRequestTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into SC_USER (USER_ID, LANGUAGE_CD) values ('SYSUSER', 'ENG')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('UP')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH'), ('CHEK'), ('BNKD')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, TNDR_SRCE_TYPE_FLG) values ('COUNTER1', 'ONLN')",
				"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CMPAYOPT', 'UPCL'), ('SMSALERT', null)",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CMPAYOPT', 'PTOL', 1, '10'), ('SMSALERT', 'PAY', 1, 'N')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PECHAR', 'ADV'), ('PAYNE', 'ADV'), ('BILLIDAP', 'ADV'),"
						+ " ('BANKNAME', 'ADV'), ('LASTCHK', 'ADV'), ('PATDTTM', 'ADV'), ('SAENNEN', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UP', 'NE-MISC', 'E'), ('UP', 'E-DOM', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('UP', 'E-DOM', 'SAENNEN', 1, 'E')",
				"insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD, TNDR_CTL_ST_FLG, CRE_DTTM, USER_ID) values "
						+ "('6460000041', 'COUNTER1', '10', TIMESTAMP '2026-12-14 08:00:00', 'SYSUSER')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Account n with a completed off-cycle bill of 500 on its agreement. */
	private static void offCycleBill(String n) throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CURRENCY_CD, CIS_DIVISION) values ('64600000" + n + "', 'INR', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, CIS_DIVISION, SA_TYPE_CD, CURRENCY_CD) values ('64610000" + n + "', '64600000" + n
						+ "', '20', 'UP', 'NE-MISC', 'INR')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, OFFCYC_BGEN_ID, BILL_DT) values ('6462000000" + n + "', '64600000" + n
						+ "', 'C', 'OC1', DATE '2026-12-10')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, BILL_ID, FREEZE_SW, CURRENCY_CD) values ('6463000000" + n
						+ "', '64610000" + n + "', '6462000000" + n + "', 'BS', 500, 500, '6462000000" + n + "', 'Y', 'INR')");
	}

	private static String offCyclePayment(String n, String... tender) throws Exception {
		String[] args = { "com.norritec.cm.domain.collection.businessService.CmOffCyclePay", "action=change", "ACCT_ID=64600000" + n,
				"PAY_AMT=500", "AMT_TENDERED=500", "list.OFFBILL_DETAILS.0.BILL_ID=6462000000" + n, "list.OFFBILL_DETAILS.0.PAY_SW=true",
				TENDERS + "'64600000" + n + "'" };
		String[] all = new String[args.length + tender.length];
		System.arraycopy(args, 0, all, 0, args.length);
		System.arraycopy(tender, 0, all, args.length, tender.length);
		return run(all);
	}

	/** Account n with an active agreement and no balance. */
	private static void counterAccount(String n) throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CURRENCY_CD, CIS_DIVISION) values ('64600000" + n + "', 'INR', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, CIS_DIVISION, SA_TYPE_CD) values ('64610000" + n + "', '64600000" + n
						+ "', '20', 'UP', 'E-DOM')");
	}

	/** A cheque of the off-cycle payment is the event's tender, with its cheque number. */
	@Test
	void offCycleChequeIsTheTenderOfThePaymentEvent() throws Exception {
		offCycleBill("01");
		String out = offCyclePayment("01", "TENDER_TYPE_CD=CHEK", "CHECK_NBR=004512", "BANK_CD=SBI", "MICR_ID=123456789");
		assertTrue(out.startsWith("0\n") && out.endsWith("TENDER_TYPE_CD=CHEK | TENDER_AMT=500 | CHECK_NBR=004512\n(1 row)\n"), out);
	}

	/** Cash given as "cash" passes the check of the tender type in any case: the event's tender is CASH. */
	@Test
	void offCycleCashInLowerCaseIsACashTender() throws Exception {
		offCycleBill("02");
		String out = offCyclePayment("02", "TENDER_TYPE_CD=cash");
		assertTrue(out.startsWith("0\n") && out.endsWith("TENDER_TYPE_CD=CASH | TENDER_AMT=500 | CHECK_NBR=null\n(1 row)\n"), out);
	}

	/** The MICR code is optional: a draft given without one is the event's tender. */
	@Test
	void offCycleDraftWithoutMicrIsTheTenderOfThePaymentEvent() throws Exception {
		offCycleBill("03");
		String out = offCyclePayment("03", "TENDER_TYPE_CD=BNKD", "CHECK_NBR=004513", "BANK_CD=SBI");
		assertTrue(out.startsWith("0\n") && out.endsWith("TENDER_TYPE_CD=BNKD | TENDER_AMT=500 | CHECK_NBR=004513\n(1 row)\n"), out);
	}

	/** A cheque given as "chek" at the counter is the event's CHEK tender. */
	@Test
	void counterChequeInLowerCaseIsAChequeTender() throws Exception {
		counterAccount("04");
		String out = run("com.norritec.cm.domain.collection.businessService.CmCreatePaymentEvent", "action=change", "ACCT_ID=6460000004",
				"PAYMENT_AMT=500", "AMT_TENDERED=500", "TENDER_TYPE_CD=chek", "CHEQUE_NBR=004514", "BANK_CD=SBI", "MICR_ID=123456789",
				TENDERS + "'6460000004'");
		assertTrue(out.startsWith("0\n") && out.endsWith("TENDER_TYPE_CD=CHEK | TENDER_AMT=500 | CHECK_NBR=004514\n(1 row)\n"), out);
	}

	/** A counter cheque without MICR code is the event's tender. */
	@Test
	void counterChequeWithoutMicrIsTheTenderOfThePaymentEvent() throws Exception {
		counterAccount("05");
		String out = run("com.norritec.cm.domain.collection.businessService.CmCreatePaymentEvent", "action=change", "ACCT_ID=6460000005",
				"PAYMENT_AMT=500", "AMT_TENDERED=500", "TENDER_TYPE_CD=CHEK", "CHEQUE_NBR=004515", "BANK_CD=SBI", TENDERS + "'6460000005'");
		assertTrue(out.startsWith("0\n") && out.endsWith("TENDER_TYPE_CD=CHEK | TENDER_AMT=500 | CHECK_NBR=004515\n(1 row)\n"), out);
	}

	/** A row of the tender page given as "cash" is the event's CASH tender. */
	@Test
	void tenderPageRowInLowerCaseIsACashTender() throws Exception {
		counterAccount("06");
		String out = run("com.norritec.cm.domain.payment.CMPayEventDetails", "action=change", "ACCT_ID=6460000006", "PAYMENT_AMT=500", "PHONE=",
				"PEVT_SPCL_ACTN_FLG=DSFZ", "list.TNDR_TYPE.0.TENDER_TYPE_CD=cash", "list.TNDR_TYPE.0.AMT_TENDERED=500", TENDERS + "'6460000006'");
		assertTrue(out.startsWith("0\n") && out.endsWith("TENDER_TYPE_CD=CASH | TENDER_AMT=500 | CHECK_NBR=null\n(1 row)\n"), out);
	}

	/** One request loads meter read 6464000001; another request's read of the page does not get its details. */
	@Test
	void meterReadDetailsOfOneRequestAreNotReadByAnother() throws Exception {
		execute("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('HHD')", "insert into CI_MTR_CONFIG (MTR_CONFIG_ID) values ('6465000001')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, MR_SOURCE_CD, USE_ON_BILL_SW) values "
						+ "('6464000001', '6465000001', TIMESTAMP '2026-12-10 09:30:00', 'HHD', 'Y')");
		String page = "com.norritec.cm.domain.metering.meterReads.preAudit.businessService.Cm_MrDtls";
		assertEquals("0\nMR_SOURCE_CD=HHD\nREAD_DT=2026-12-10\nMTR_CONFIG_ID=6465000001\nUSE_ON_BILL_SW=Y\n",
				run(page, "action=change", "MR_ID=6464000001"));
		assertEquals("0\n", run(page, "action=read", "MR_ID=6464000002"));
	}
}
