/*
 * Inserts rows, runs a batch or business service through the runner, and compares the returned
 * text. database() adds division DHBVN for the surcharge test and division UP for the revision
 * test, whose master SA type E-MST carries MASTERSA=Y. Each test then adds its own rows on top of
 * these.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The surcharge of a bill whose binder is neither monthly nor bi-monthly, after another bill, and a bill revision's units
 * when no bill follows the completion date, through the runner.
 */
class SurchargeAmountsAndBillRevisionUnitsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:surchargeAmountsAndBillRevisionUnitsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// E-MST is not a sub SA type (SUB_SA_SW N), and its MASTERSA characteristic is set to Y.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DHBVN')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('UP')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('UP', 'E-MST', 'E', 'N')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('UP', 'E-MST', 'MASTERSA', 1, 'Y')");
	}

	@AfterAll
	static void clear() {
		// Only the clock is cleared; the database URL stays set.
		System.clearProperty("host.system.datetime");
	}

	/** A monthly binder's bill gets 1.5 % of 800; the next bill, on a binder of neither kind, gets no surcharge. */
	@Test
	void billOfNeitherBinderKindGetsNoSurchargeAfterAnother() throws Exception {
		// Late payment charge is allowed on LT-DOM and off on LPSC. LPSC is also passed as
		// saTypeLpsc, and its bill SA rows are where the surcharge lands.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, LATE_PAY_CHARGE_SW) values ('DHBVN', 'LT-DOM', 'Y')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, LATE_PAY_CHARGE_SW) values ('DHBVN', 'LPSC', 'N')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('LPSENY')");
		// Four characteristic types, passed below as the billCharTo... and billCharWhether...
		// parameters, each made valid for the BILL entity.
		for (String c : new String[] { "LPSCAMT", "LPSCOS", "LPSCCR", "LPSCRUN" }) {
			execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('" + c + "', 'ADV')",
					"insert into CI_CHAR_ENTITY (CHAR_TYPE_CD, CHAR_ENTITY_FLG) values ('" + c + "', 'BILL')");
		}
		// n[0] suffixes a separate cycle, account, SAs, bill and FT for each case, and n[1] is the
		// binder month: MNTH for case 1 and a blank for case 2. Both bills fall due on 2026-12-10
		// with late charge date 2026-12-14, the process date, and carry an 800 FT on LT-DOM.
		for (String[] n : new String[][] { { "1", "MNTH" }, { "2", " " } }) {
			execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('L10" + n[0] + "')",
					"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_MTH) values ('L10" + n[0] + "', '" + n[1] + "')",
					"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD, CIS_DIVISION) values ('420200000" + n[0] + "', 'L10" + n[0] + "', 'DHBVN')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD) values ('420201000" + n[0] + "', '420200000" + n[0] + "', 'DHBVN', 'LT-DOM')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD) values ('420202000" + n[0] + "', '420200000" + n[0] + "', 'DHBVN', 'LPSC')",
					"insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID, DUE_DT, LATE_PAY_CHARGE_DT, LATE_PAY_CHARGE_SW) values ('42020300000" + n[0]
							+ "', '420200000" + n[0] + "', ' ', DATE '2026-12-10', DATE '2026-12-14', 'Y')",
					"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID, FREEZE_SW) values ('42020400000" + n[0] + "', '420201000" + n[0]
							+ "', 'BS', 800, '42020300000" + n[0] + "', 'Y')",
					"insert into CI_BILL_SA (SA_ID, BILL_ID, CUR_AMT, TOT_AMT) values ('420202000" + n[0] + "', '42020300000" + n[0] + "', 0, 0)");
		}
		// 1.5 % of 800 is 12, so case 1's LPSC SA gets CUR_AMT 12 and an adjustment of 12. Case 2
		// keeps 0, and the left join shows null for its missing adjustment.
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\nSA_ID=4202020001 | CUR_AMT=12 | ADJ_AMT=12\n"
				+ "SA_ID=4202020002 | CUR_AMT=0 | ADJ_AMT=null\n(2 rows)\n",
				run("com.norritec.cm.domain.billing.lpc.batch.CmLpscCalculationBatch", "processDate=2026-12-14", "adjustmentTypeLpsc=LPSENY",
						"saTypeLpsc=LPSC", "monthlyBillCycleRate=1.5", "biMonthlyBillCycleRate=1.5", "billCharToStoreLPSCAmt=LPSCAMT",
						"billCharToStoreOSAmt=LPSCOS", "billCharToStoreCreditOS=LPSCCR", "billCharWhetherLpscBatchRun=LPSCRUN",
						"sql=select s.SA_ID, s.CUR_AMT, a.ADJ_AMT from CI_BILL_SA s left join CI_ADJ a on a.SA_ID = s.SA_ID order by 1"));
	}

	/** A BR2 read with no bill since the completion date lists the meter's register with no units. */
	@Test
	void billRevisionWithoutLaterBillsListsTheRegister() throws Exception {
		// A master SA with one service point, meter, configuration and KWH register at read
		// sequence 1, installed by a read on 2026-01-01. It has one complete bill dated 2026-12-01
		// with a BILBASIS characteristic and a frozen segment starting 2026-11-01.
		execute("insert into CI_UOM (UOM_CD) values ('KWH')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BILBASIS', 'DFV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('4207000001', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('4207010001', '4207000001', 'UP', 'E-MST', '20')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('4207020001', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USAGE_FLG) values ('4207030001', '4207010001', '4207020001', '+')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('4207040001', 'BADGE001')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('4207050001', '4207040001')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, TOU_CD, READ_SEQ) values ('4207060001', '4207050001', '4207040001', 'KWH', ' ', 1)",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('4207070001', '4207050001', TIMESTAMP '2026-01-01 10:00:00')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('4207080001', '4207020001', '4207050001')",
				"insert into CI_SP_MTR_EVT (SP_MTR_HIST_ID, SEQNO, MR_ID, SP_MTR_EVT_FLG) values ('4207080001', 1, '4207070001', 'I')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, BILL_DT) values ('420709000001', '4207000001', 'C', DATE '2026-12-01')",
				"insert into CI_BILL_CHAR (CHAR_TYPE_CD, BILL_ID, SEQ_NUM, CHAR_VAL) values ('BILBASIS', '420709000001', 1, 'OK')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, BSEG_STAT_FLG, MASTER_BSEG_ID, START_DT) values ('420710000001', '4207010001',"
						+ " '420709000001', '50', '420710000001', DATE '2026-11-01')");
		// The completion date of 2026-12-10 is after the only bill's date of 2026-12-01, so no
		// bill follows it.
		String out = run("com.norritec.cm.domain.br.businessService.CmSbToPopulateBillIds", "action=read", "ACCT_ID=4207000001", "BR_TYPE_FLG=BR2",
				"COMPLETE_DTTM=2026-12-10-00.00.00", "BILL_ID=420709000001");
		// contains checks that list entry 0 names register 4207060001, without fixing the other
		// output lines.
		assertTrue(out.startsWith("0\n") && out.contains("\nlist.BILL_REV_UNIT.0.REG_ID=4207060001\n"), out);
	}
}
