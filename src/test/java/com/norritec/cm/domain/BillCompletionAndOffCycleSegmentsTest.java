/*
 * Checks bill completion, segment creation and off-cycle billing on an H2 database that the
 * class's three tests share. The account helper builds a metered account (agreement, rate history,
 * service point, meter configuration, register, month-end batch row) and its reads. The first two
 * tests pass it a customer class, bill cycle and later reads, then run the month-end batch for
 * that cycle. The third builds a new connection case directly and runs the payment program on it.
 * Each test then queries the bill, segments, transactions or adjustment that were produced.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What a bill's completion runs, a generated segment's master, reads not used on bills and the agreements of an off-cycle bill generator. */
class BillCompletionAndOffCycleSegmentsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:billCompletionAndOffCycleSegmentsTest");
		// The fixed current time; the off-cycle bill in the deposit test is dated on this day,
		// 12-15.
		System.setProperty("host.system.datetime", "2026-12-15-09.00.00");
		// Reference rows for both batch tests: the LMV1 class, the LT-DOM type and rate LT1 with
		// one kWh charge of 6.17.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('M')", "insert into CI_CUST_CL (CUST_CL_CD) values ('LMV1')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
				"insert into CI_RS (RS_CD) values ('LT1')", "insert into CI_RV (RS_CD, EFFDT) values ('LT1', DATE '2020-01-01')",
				"insert into CI_RC (RS_CD, EFFDT, RC_SEQ, UOM_CD, VALUE_AMT) values ('LT1', DATE '2020-01-01', 10, 'KWH', 6.17)");
	}

	@AfterAll
	static void clear() {
		// Clears the fixed time so later classes do not inherit it.
		System.clearProperty("host.system.datetime");
	}

	/** The account (its agreement from 10-28, reads 1000 and then the given ones, the last not used on bills when marked N). */
	private static void account(String id, String customerClass, String cycle, String... reads) throws Exception {
		// IDs are the eight-character prefix plus a suffix: 01 account, 02 agreement, 04 service
		// point, 06 meter configuration, 07 register of constant 1. customerClass is inserted into
		// the SQL as it stands, so callers pass 'LMV1' with its quotes or the bare word null;
		// cycle names the batch row's bill cycle.
		execute("insert into CI_ACCT (ACCT_ID, CUST_CL_CD, CIS_DIVISION, CURRENCY_CD) values ('" + id + "01', " + customerClass + ", 'PVVNL', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('" + id + "02', '" + id
						+ "01', 'PVVNL', 'LT-DOM', '20', DATE '2026-10-28', 'INR')",
				"insert into CI_SA_RS_HIST (SA_ID, EFFDT, RS_CD) values ('" + id + "02', DATE '2020-01-01', 'LT1')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('" + id + "03', '" + id + "02', '" + id + "04')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('" + id + "05', '" + id + "04', '" + id + "06')",
				"insert into CI_REG (REG_ID, UOM_CD, REG_CONST) values ('" + id + "07', 'KWH', 1)",
				"insert into CM_ME_BATCH (ACCT_ID, DISCOM, BILL_CYCLE_CD, STATUS_FLG) values ('" + id + "01', 'PVVNL', '" + cycle + "', 'P')");
		// The opening read of 1000, used on bills, goes ahead of the caller's reads.
		String[] all = new String[reads.length + 1];
		all[0] = "2026-10-28 10:00:00|1000|Y";
		System.arraycopy(reads, 0, all, 1, reads.length);
		for (int r = 0; r < all.length; r++) {
			// Each read is "timestamp|reading|Y or N"; the pipe is escaped because split takes a
			// regular expression.
			String[] read = all[r].split("\\|");
			// Meter read IDs are prefix + 1 + index and register read IDs prefix + 2 + index, so
			// prefix 49000000 gets 4900000010 and 4900000020 for the opening read.
			execute("insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('" + id + "1" + r + "', '" + id + "06', TIMESTAMP '"
					+ read[0] + "', '" + read[2] + "')", "insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('" + id + "2" + r
							+ "', '" + id + "1" + r + "', '" + id + "07', " + read[1] + ")");
		}
	}

	/**
	 * The month-end bill of 11-28 is completed by its customer class's algorithms in sequence: the due date (bill date plus 7
	 * days crosses the month end, PDD SM: the month's last day, plus the class's 5 grace days for the late payment charge),
	 * then the rounding of 102 kWh x 6.17 = 629.34 (a round-down adjustment of -0.34).
	 */
	@Test
	void aMonthEndBillIsCompletedByItsCustomerClassesAlgorithms() throws Exception {
		// One later read of 1102, so the bill covers 102 kWh over the opening 1000.
		account("49000000", "'LMV1'", "B1", "2026-11-28 10:00:00|1102|Y");
		// On bill completion, LMV1 runs CM-PAYDT at sequence 10, then CM-BILLRND at 20. The
		// rounding parameters are the round-up type, the round-down type and service type E. The
		// PDD option SM and the 5 grace days feed the dates.
		execute("insert into CI_CUST_CL_CNTL (CUST_CL_CD, CIS_DIVISION, GRACE_DAYS) values ('LMV1', 'PVVNL', 5)",
				"insert into CI_WFM (WFM_NAME) values ('PDD')", "insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('PDD', 'PDD', 10, 'SM')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('RNDUP')", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('RNDDN')",
				"insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('CM-PAYDT', 'com.norritec.cm.domain.billing.BillPayMentDtCalculation_Impl')",
				"insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('CM-PAYDT', 'CM-PAYDT')",
				"insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('CM-BILLRND', 'com.norritec.cm.domain.CMBillComRnd_Impl')",
				"insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('CM-BILLRND', 'CM-BILLRND')", "insert into CI_ALG_VER (ALG_CD, EFFDT) values ('CM-BILLRND', DATE '2020-01-01')",
				"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-BILLRND', DATE '2020-01-01', 1, 'RNDUP')",
				"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-BILLRND', DATE '2020-01-01', 2, 'RNDDN')",
				"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-BILLRND', DATE '2020-01-01', 3, 'E')",
				"insert into CI_CUST_CL_ALG (CUST_CL_CD, CUST_CL_SEVT_FLG, SEQ_NUM, ALG_CD) values ('LMV1', 'BCMP', 10, 'CM-PAYDT')",
				"insert into CI_CUST_CL_ALG (CUST_CL_CD, CUST_CL_SEVT_FLG, SEQ_NUM, ALG_CD) values ('LMV1', 'BCMP', 20, 'CM-BILLRND')");
		// The ADJ column reads every CI_ADJ row without a filter, so it only works while this
		// rounding adjustment is the only one.
		String out = run("com.norritec.cm.domain.batch.CmMonthEndBillingBatch", "processDate=2026-11-28", "discom=PVVNL", "billCycle=B1", "updateFlg=Y",
				"sql=select B.BILL_STAT_FLG, B.DUE_DT, B.LATE_PAY_CHARGE_DT, B.LATE_PAY_CHARGE_SW, (select sum(CUR_AMT) from CI_FT F where F.BILL_ID = B.BILL_ID) BILLED,"
						+ " (select A.ADJ_TYPE_CD || ' ' || A.ADJ_AMT from CI_ADJ A) ADJ from CI_BILL B where B.ACCT_ID = '4900000001'");
		// 11-28 + 7 days is 12-05, past the month end, so SM sets the due date to 11-30; 11-30 + 5
		// grace days gives a late charge date of 12-05. 102 x 6.17 = 629.34 is billed, and RNDDN
		// takes off the 0.34.
		assertTrue(out.endsWith("BILL_STAT_FLG=C | DUE_DT=2026-11-30 00:00:00 | LATE_PAY_CHARGE_DT=2026-12-05 00:00:00 | LATE_PAY_CHARGE_SW=Y"
				+ " | BILLED=629.34 | ADJ=RNDDN -0.34\n(1 row)\n"), out);
	}

	/**
	 * The segment of the main agreement has a blank master, its sub agreement's (an ED type of SUB_SA_SW Y) the main one;
	 * of the reads of 11-28, the one at 10:00 is not used on bills, so the main agreement bills 1102 - 1000 kWh.
	 */
	@Test
	void aBillsMainSegmentHasABlankMasterAndSkipsReadsNotUsedOnBills() throws Exception {
		// Of the two reads, the one at 10:00 (1115) is marked N, so only the 1102 at 02:00 counts.
		account("49100000", "null", "B2", "2026-11-28 02:00:00|1102|Y", "2026-11-28 10:00:00|1115|N");
		// The ED sub agreement's ID ends in 00 so that it sorts first in the result.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'ED', 'E', 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('4910000000', '4910000001',"
						+ " 'PVVNL', 'ED', '20', DATE '2026-10-28', 'INR')");
		// A master ID that matches no segment is shown raw in brackets, so a blank master prints
		// as [ ].
		String out = run("com.norritec.cm.domain.batch.CmMonthEndBillingBatch", "processDate=2026-11-28", "discom=PVVNL", "billCycle=B2", "updateFlg=Y",
				"sql=select S.SA_ID, coalesce((select M.SA_ID from CI_BSEG M where M.BSEG_ID = S.MASTER_BSEG_ID), '[' || S.MASTER_BSEG_ID || ']') MASTER,"
						+ " (select sum(Q.BILL_SQ) from CI_BSEG_SQ Q where Q.BSEG_ID = S.BSEG_ID) KWH from CI_BSEG S join CI_BILL B on B.BILL_ID = S.BILL_ID"
						+ " where B.ACCT_ID = '4910000001' order by 1");
		// The ED segment points at the main segment and has no quantities. The main segment has a
		// single space as master and bills 1102 - 1000 = 102, ignoring 1115.
		assertTrue(out.endsWith("SA_ID=4910000000 | MASTER=4910000002 | KWH=null\nSA_ID=4910000002 | MASTER=[ ] | KWH=102\n(2 rows)\n"), out);
	}

	/**
	 * A new connection's unpaid deposit (001 CmCreatePayment_Impl, SDEP NO): 250 per kW x 4 kW on the deposit agreement, sent in
	 * the off-cycle bill generator's saList, is what the completed off-cycle bill carries.
	 */
	@Test
	void anUnpaidDepositIsBilledOnTheOffCycleBillOfItsAgreement() throws Exception {
		// SD-CASH has special role CD. The NC-SECR-DEP option SDC2 gives 250 per unit, and the
		// case characteristics give SDEP NO, a total load of 4 and unit KW, so 250 x 4 = 1000.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'SD-CASH', 'M', 'CD')",
				"insert into CI_WFM (WFM_NAME) values ('NC-SECR-DEP')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('NC-SECR-DEP', 'SDC2', 10, '250')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CONST', 'ADV')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SDEP', 'DFV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TOTLOAD', 'ADV')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LOADUNIT', 'DFV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4920000001', 'PVVNL', 'INR')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4920000001', 'CONST', DATE '2026-12-10', 'GEN')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('4920000002', '4920000001',"
						+ " 'PVVNL', 'LT-DOM', '20', DATE '2026-12-10', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('4920000003', '4920000001',"
						+ " 'PVVNL', 'SD-CASH', '20', DATE '2026-12-10', 'INR')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('4920000002', 'PUROFSUP', DATE '2026-12-10', 'LMV1')",
				"insert into CI_CASE (CASE_ID, ACCT_ID) values ('4920000004', '4920000001')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL, CHAR_VAL_FK1) values ('SDEP', '4920000004', 1, 'NO', ' ', ' ')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL, CHAR_VAL_FK1) values ('TOTLOAD', '4920000004', 2, ' ', '4', ' ')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL, CHAR_VAL_FK1) values ('LOADUNIT', '4920000004', 3, 'KW', ' ', ' ')");
		// Only the case is passed; the query joins the off-cycle bill's segments to their
		// transactions through SIBLING_ID.
		String out = run("com.norritec.cm.domain.admin.caseType.CmCreatePayment_Impl", "setCase=4920000004",
				"sql=select B.BILL_STAT_FLG, B.BILL_DT, S.SA_ID, S.BSEG_STAT_FLG, F.CUR_AMT from CI_BILL B join CI_BSEG S on S.BILL_ID = B.BILL_ID"
						+ " join CI_FT F on F.SIBLING_ID = S.BSEG_ID where B.ACCT_ID = '4920000001' and trim(B.OFFCYC_BGEN_ID) is not null");
		// A single row is expected: the completed bill dated on the fixed day, with the deposit
		// agreement's segment carrying 1000.0; the LT-DOM agreement gets no segment on it.
		assertTrue(out.endsWith("BILL_STAT_FLG=C | BILL_DT=2026-12-15 00:00:00 | SA_ID=4920000003 | BSEG_STAT_FLG=50 | CUR_AMT=1000.0\n(1 row)\n"), out);
	}
}
