/*
 * Tests two programs through the batch runner: each test inserts rows with execute, runs a class
 * with run and checks its text output. A bill segment whose service quantities lack a bill days
 * quantity must give a zero calculated amount. A UHBVN account with a completed CM-UHPRT to do
 * entry must report the approved part payment and that entry's case instead of its balance.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The inverse of a bill segment without a bill days quantity, and the approved part payment of a UHBVN account. */
class InverseWithoutBillDaysAndUhbvnPartPaymentsTest {

	@BeforeAll
	static void database() throws Exception {
		// Each test class names its own in-memory H2 database, so the rows inserted here don't mix
		// with those of other classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:inverseWithoutBillDaysAndUhbvnPartPaymentsTest");
		// Fixes the current time at 2026-12-14 10:00, which puts the to do entry completed at
		// 2026-12-10 11:00 four days back.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		// Removes the fixed time so later test classes in the same JVM don't inherit it.
		System.clearProperty("host.system.datetime");
	}

	/** 300 kWh matched, but no BILLDAYS quantity: the calculation line is zero instead of a division by zero. */
	@Test
	void inverseWithoutBillDaysIsZero() throws Exception {
		// Rate component LMV2 reads quantity KWHINV. The segment's header covers 1 to 30 November,
		// but the segment has only the KWHINV row of 300 and no BILLDAYS row.
		execute("insert into CI_RC (RS_CD, EFFDT, RC_SEQ, SQI_CD) values ('LMV2', DATE '2026-01-01', 10, 'KWHINV')",
				"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, START_DT, END_DT, RS_CD) values ('832000000031', 1, DATE '2026-11-01', DATE '2026-11-30', 'LMV2')",
				"insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ, INIT_SQ) values ('KWH', ' ', 'KWHINV', '832000000031', 300, 300)");
		// These set arguments load the segment's quantities, its calculation header and a rate
		// value of 62 before the algorithm runs.
		String out = run("com.norritec.cm.domain.rate.CmSqInverse_Impl", "setBillSegmentServiceQuantityData=BSEG_ID=832000000031",
				"setBillSegmentCalcHeaderAndLineData=BSEG_ID=832000000031", "setRateComponentRateValue=62",
				"setApplyRateBillLineData=rateComponent=RS_CD=LMV2;EFFDT=2026-01-01;RC_SEQ=10");
		assertTrue(out.startsWith("0\n") && out.contains("CalculatedAmount=0.000000,"), out);
	}

	/** A UHBVN account with a balance of 5000 and a CM-UHPRT approval of 1200 four days ago: 1200 is the amount for payment, with its case. */
	@Test
	void uhbvnPartPaymentApprovalIsTheAmountForPayment() throws Exception {
		// The balance of 5000 comes from one frozen, non-redundant BS transaction. The CM-UHPRT
		// entry's ACCOUNT, CASE and PRTPYAMT characteristics tie the approval of 1200 to this
		// account and case.
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UHBVN', 'LT-DOM', 'E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('ACCOUNT', 'FKV'), ('PRTPYAMT', 'ADV'), ('CASE', 'FKV'), ('PRTCASE', 'ADV'),"
						+ " ('SAENNEN', 'DFV')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('UHBVN', 'LT-DOM', 'SAENNEN', 1, 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('4700000001', 'UHBVN')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('4700000011', '4700000001', 'UHBVN', 'LT-DOM', '20')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, FREEZE_SW, REDUNDANT_SW) values ('470000000061', '4700000011', 'BS', 5000.00, 'Y', 'N')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-PRT')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, ACCT_ID) values ('4700000041', 'CM-PRT', '4700000001')",
				"insert into CI_TD_TYPE (TD_TYPE_CD) values ('CM-DHPRT'), ('CM-UHPRT')",
				"insert into CI_TD_ENTRY (TD_ENTRY_ID, TD_TYPE_CD, ENTRY_STATUS_FLG, COMPLETE_DTTM) values ('47000000000071', 'CM-UHPRT', 'C', TIMESTAMP '2026-12-10 11:00:00')",
				"insert into CI_TD_ENTRY_CHA (TD_ENTRY_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1, ADHOC_CHAR_VAL) values ('47000000000071', 'ACCOUNT', 1, '4700000001', ' '),"
						+ " ('47000000000071', 'CASE', 1, '4700000041', ' '), ('47000000000071', 'PRTPYAMT', 1, ' ', '1200')",
				"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CM-HRPP', 'HR')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CM-HRPP', 'UPPD', 1, '10')");
		// The runner makes the call.N calls in turn. call.1.arg0 is the account id passed to
		// getAccountCurrentBalance, and getStrCaseId takes no argument.
		String out = run("com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl", "call.1=getAccountCurrentBalance",
				"call.1.arg0=4700000001", "call.2=getStrCaseId");
		// Expects the approved 1200 rather than the 5000 balance, and case 4700000041 from the
		// entry's CASE characteristic.
		assertTrue(out.endsWith("call.1 getAccountCurrentBalance: 1200\ncall.2 getStrCaseId: 4700000041\n"), out);
	}
}
