/*
 * Tests two bill completion programs on an H2 database that the class's three tests share, each
 * test using its own ID prefix (542, 543, 544). The two interest tests build their common account,
 * payment and pending bill through advancePayer. They differ only in whether an earlier completed
 * bill records the advance amount, which decides where the interest period starts. The third test
 * builds an unmetered agreement and checks the booked units characteristic written on its pending
 * bill.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Bill completion: the advance payment interest of an account (daily rate kept unrounded, the first payment taken when there
 * is no earlier bill) and the booked units of an unmetered LMV7 consumer with a fractional FC quantity.
 */
class AdvancePaymentInterestAndBookedUnitsTest {

	/**
	 * Agreement insert columns, including currency; callers append value tuples.
	 */
	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ";
	/**
	 * Bill insert columns; every bill here gets a single space as OFFCYC_BGEN_ID.
	 */
	private static final String BILL = "insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG, OFFCYC_BGEN_ID, CRE_DTTM) values ";
	private static final String INTEREST = "com.norritec.cm.domain.admin.caseType.CmAdvancePaymentInterest_Impl";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:advancePaymentInterestAndBookedUnitsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// ADVROI is the bill factor passed as p1, with the value 7 that the interest tests work
		// at; ADVINT is the adjustment type passed as p0.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into SC_USER (USER_ID) values ('SYSUSER')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_ADPAY', 'DFV'), ('CM_ADVPA', 'ADV'), ('CMSTCD', 'DFV'),"
						+ " ('PUROFSUP', 'DFV'), ('CM_BUNIT', 'ADV')",
				"insert into CI_MATCH_TYPE (MATCH_TYPE_CD) values ('APCCB'), ('APWSS')", "insert into CI_BF (BF_CD) values ('ADVROI')",
				"insert into CI_BF_VAL (BF_CD, EFFDT, VAL) values ('ADVROI', DATE '2026-01-01', 7)", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('ADVINT')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'UTIL', 'E')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** An account with the advance payment flag, its advance payment held on the energy bill and a frozen payment. */
	private static void advancePayer(String acct, String sa) throws Exception {
		// Each ID is the account ID plus a two-digit suffix, so account 5420000001 gets payment
		// event ...41, payment ...51 and pending bill 542000000121, the bill its test passes as
		// setBillData. The payment of 1000 is dated 10-01.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('" + acct + "', 'NORTH')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('" + acct + "', 'CM_ADPAY', DATE '2026-01-01', 'Y')",
				SA + "('" + sa + "', '" + acct + "', 'NORTH', 'UTIL', '20', DATE '2026-01-01', 'INR')",
				"insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT, CRE_DTTM) values ('" + acct + "41', DATE '2026-10-01', TIMESTAMP '2026-10-01 10:00:00')",
				"insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_AMT, PAY_STATUS_FLG, MATCH_TYPE_CD, CURRENCY_CD) values ('" + acct + "51', '"
						+ acct + "41', '" + acct + "', 1000, '50', 'APCCB', 'INR')",
				BILL + "('" + acct + "21', '" + acct + "', DATE '2026-12-14', 'P', ' ', TIMESTAMP '2026-12-14 09:00:00')");
	}

	/**
	 * 1000.00 held on the last bill, 30 days at 7 %: 70.00 a year is 0.19178... a day, 5.76 for the 30 days, not the 5.70 of a
	 * daily rate rounded to 0.19.
	 */
	@Test
	void advancePaymentInterestKeepsTheDailyRateUnrounded() throws Exception {
		advancePayer("5420000001", "5420000011");
		// This completed bill of 11-14 is the earlier bill: its CM_ADVPA characteristic holds
		// 1000.00, and the period runs 30 days from it to the pending bill of 12-14.
		execute(BILL + "('542000000122', '5420000001', DATE '2026-11-14', 'C', ' ', TIMESTAMP '2026-11-14 10:00:00')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT, BSEG_STAT_FLG, BILL_ID) values ('542000000132', '5420000011',"
						+ " DATE '2026-10-15', DATE '2026-11-14', '50', '542000000122')",
				"insert into CI_BILL_CHAR (CHAR_TYPE_CD, BILL_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('CM_ADVPA', '542000000122', 1, '1000.00')");
		String out = run(INTEREST, "p0=ADVINT", "p1=ADVROI", "setBillData=542000000121",
				"sql=select ADJ_TYPE_CD, ADJ_AMT from CI_ADJ where SA_ID = '5420000011'");
		// The interest is posted as a credit, hence the negative amount.
		assertTrue(out.endsWith("ADJ_TYPE_CD=ADVINT | ADJ_AMT=-5.76\n(1 row)\n"), out);
	}

	/** No earlier energy bill: the interest runs on the first advance payment, 1000 from 1 October, 74 days at 7 %. */
	@Test
	void advancePaymentInterestWithoutAnEarlierBillRunsOnTheFirstPayment() throws Exception {
		// Only the helper's rows exist, with no completed bill, so the period starts at the
		// payment date 10-01: 30 + 30 + 14 = 74 days to 12-14.
		advancePayer("5430000001", "5430000011");
		String out = run(INTEREST, "p0=ADVINT", "p1=ADVROI", "setBillData=543000000121",
				"sql=select ADJ_TYPE_CD, ADJ_AMT from CI_ADJ where SA_ID = '5430000011'");
		// The output must also begin with a 0 line, not only end with the adjustment.
		assertTrue(out.startsWith("0\n") && out.endsWith("ADJ_TYPE_CD=ADVINT | ADJ_AMT=-14.20\n(1 row)\n"), out);
	}

	/** Option value 45 times an FC quantity of 1.333 is 59.985: the booked units are 59.99 and the bill completes. */
	@Test
	void bookedUnitsOfAFractionalQuantityAreRounded() throws Exception {
		// CMSTCD LMV7UM selects the BOOKEDUNIT option row of 45; the service point type has
		// subtype U, and the segment's FC quantity is 1.333.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('5440000001', 'NORTH')", SA + "('5440000011', '5440000001', 'NORTH', 'UTIL', '20',"
				+ " DATE '2026-01-01', 'INR')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5440000011', 'CMSTCD', DATE '2026-01-01', 'LMV7UM'),"
						+ " ('5440000011', 'PUROFSUP', DATE '2026-01-01', 'LMV7')",
				"insert into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) values ('UNMTR', 'U')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('5440000021', 'UNMTR', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5440000031', '5440000011', '5440000021')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('BOOKEDUNIT', 'LMV7UM', 1, '45')",
				BILL + "('544000000041', '5440000001', DATE '2026-12-14', 'P', ' ', TIMESTAMP '2026-12-14 09:00:00')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT, BSEG_STAT_FLG, BILL_ID) values ('544000000051', '5440000011',"
						+ " DATE '2026-11-15', DATE '2026-12-14', '50', '544000000041')",
				"insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ) values (' ', ' ', 'FC', '544000000051', 1.333)");
		String out = run("com.norritec.cm.domain.admin.caseType.CmBookedUnitsUnMeteredConsumer_Impl", "setBill=544000000041",
				"sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_BILL_CHAR where BILL_ID = '544000000041'");
		// 45 x 1.333 = 59.985, which rounds half up to 59.99 (half-even would give 59.98); exactly
		// one CM_BUNIT row is expected.
		assertTrue(out.startsWith("0\n") && out.endsWith("CHAR_TYPE_CD=CM_BUNIT | ADHOC_CHAR_VAL=59.99\n(1 row)\n"), out);
	}
}
