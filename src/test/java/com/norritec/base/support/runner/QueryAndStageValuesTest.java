package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs that rely on an object query's sums, date-time texts in SQL, the staged read times and the routines' forms. */
class QueryAndStageValuesTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:queryAndStageValuesTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** No payment in the window: the sum of the payments is 0, so the charge is 2 % of the 5000 billed. */
	@Test
	void lateChargeWithoutPaymentIsTheRateOfTheBilledBalance() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('3000000001', 'B1')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, LATE_PAY_CHARGE_SW) values ('D1', 'LPSC', 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('3000000011', '3000000001', 'D1', 'LPSC', '20')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG, OFFCYC_BGEN_ID, DUE_DT, LATE_PAY_CHARGE_DT)"
						+ " values ('300000000021', '3000000001', DATE '2026-11-01', 'C', ' ', DATE '2026-11-15', DATE '2026-11-16')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, BSEG_STAT_FLG, BILL_CAN_RSN_CD) values ('300000000031', '3000000011', '300000000021', '50', ' ')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID, FREEZE_SW) values ('300000000041', '3000000011', 'BS', 5000, '300000000021', 'Y')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_MTH) values ('B1', 'MNTH')",
				"insert into CI_BATCH_CTRL (BATCH_CD) values ('CMLPSCBT')",
				"insert into CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL) values ('CMLPSCBT', 1, 'monthlyBillCycleRate', '2')");
		assertEquals("0\nresult: 100\n", run("com.norritec.cm.domain.sbm.bussComp.CmLpscSbmCalculationBill_Impl",
				"call=calculateLpscForSbmBil", "arg0=3000000001"));
	}
}
