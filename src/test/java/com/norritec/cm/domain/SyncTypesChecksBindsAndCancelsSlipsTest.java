/*
 * Inserts rows through rows(), runs an algorithm class through the runner, and reads the result
 * back with a sql= query, except in the SBM test, which checks an error status instead. Soft
 * parameters are passed as p0, p1 and so on, and the algorithm's input entities as setX=id.
 * database() adds only the shared service type E and division PVVNL.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The payment cancel sync row's type, the SBM meter reads check, the generator adjustments' bind and the rejected case's field activity, through the runner. */
class SyncTypesChecksBindsAndCancelsSlipsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:syncTypesChecksBindsAndCancelsSlipsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		rows("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'); insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	private static void rows(String statements) throws Exception {
		// A trailing ';' yields no empty statement, because String.split drops trailing empty
		// strings, but a ';' inside a quoted value would cut that statement in two.
		execute(statements.split(";"));
	}

	/** The sync row of a prepaid smart meter account's balance (250) is marked C on the COMPLETED answer, and a second run adds no row. */
	@Test
	void paymentCancelSyncRowIsCompletedOnce() throws Exception {
		// The SA is marked PREPAID through CMUSTYPE, and its meter's type 1PHSTSM is the value of
		// SMTS_PREPAID option SM1. The payment of 500 has status 60, and the account's only
		// non-redundant frozen FT is 250.
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMUSTYPE', 'PRED');"
				+ "insert into CI_WFM (WFM_NAME) values ('SMTS_PREPAID'); insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SMTS_PREPAID', 'SM1', 1, '1PHSTSM');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-PRE', 'E');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7510000001', 'PVVNL');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('7510000002', '7510000001', 'PVVNL', 'LT-PRE', '20', DATE '2026-01-01');"
				+ "insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7510000002', 'CMUSTYPE', DATE '2026-01-01', 'PREPAID');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7510000003', '7510000002', '7510000004');"
				+ "insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('7510000005', '1PHSTSM');"
				+ "insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('7510000006', '7510000005');"
				+ "insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('7510000007', '7510000004', '7510000006');"
				+ "insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('751000000008', DATE '2026-12-10');"
				+ "insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_AMT, PAY_STATUS_FLG) values ('751000000009', '751000000008', '7510000001', 500, '60');"
				+ "insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID, FREEZE_SW, REDUNDANT_SW) values ('751000000010', '7510000002', 'BS', 250, '751000000011', 'Y', 'N')");
		// out keeps only the last run's output, so the check below sees the table after both runs.
		String out = "";
		// Running twice is what lets one final row prove that the second run added nothing.
		for (int i = 0; i < 2; i++) {
			out = run("com.norritec.cm.domain.payment.CmSyncpaymentCancelBal_Impl", "setPayment=751000000009",
					"sql=select ACCT_BAL_AMT, SYNC_STATUS, FT_TYPE_FLG from CM_PREPAY_SM_SYNC_CCB_MDM where ACCOUNTID = '7510000001'");
		}
		// The balance of 250 comes from the FT, not from the payment of 500.
		assertTrue(out.endsWith("\nACCT_BAL_AMT=250 | SYNC_STATUS=C | FT_TYPE_FLG=PX\n(1 row)\n"), out);
	}

	/** An SBM meter header of 150 kWh against the segment's 100 is reported as a meter reads mismatch, not linked to the bill. */
	@Test
	void sbmMeterReadsMismatchIsReported() throws Exception {
		// The segment bills 100 KWH against the SBM meter header's 150, while the SBM total of 650
		// equals the bill's FT of 650. The SBM header's CCB bill id is blank, and the account
		// carries SBMCUST=Y.
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SBMCUST', 'PRED'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SBMBILID', 'ADV');"
				+ "insert into CI_WFM (WFM_NAME) values ('SBM_CONF'); insert into CI_UOM (UOM_CD) values ('KWH');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LV-DOM', 'E');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7520000001', 'PVVNL');"
				+ "insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7520000001', 'SBMCUST', DATE '2020-01-01', 'Y');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7520000002', '7520000001', 'PVVNL', 'LV-DOM', '20');"
				+ "insert into CI_BILL (BILL_ID, ACCT_ID) values ('752000000003', '7520000001');"
				+ "insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('752000000004', '752000000003', '7520000002', '50');"
				+ "insert into CI_BSEG_SQ (BSEG_ID, UOM_CD, TOU_CD, SQI_CD, BILL_SQ) values ('752000000004', 'KWH', ' ', ' ', 100);"
				+ "insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID) values ('752000000005', '7520000002', 'BS', 650, '752000000003');"
				+ "insert into CM_SBM_HDR (SBM_BILL_ID, UPLOAD_DTTM, SBM_BILL_DTTM, ACCT_ID, SA_ID, CCB_BILL_ID, SBM_TOT_BILL_AMT) values ('SBMA0001',"
				+ " TIMESTAMP '2026-12-14 10:00:00', TIMESTAMP '2026-12-14 09:00:00', '7520000001', '7520000002', ' ', 650);"
				+ "insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, BILLED_UOM, BILLED_UNITS, STATUS_SBM_FLG) values ('SBMA0001', 'BDG001', 10, 'KWH', 150, 'I')");
		// Status 1 with a single error line; the line is compared as text and must name SBM bill
		// SBMA0001.
		assertEquals("1\nerror: Message 90000-90225 [SBMA0001]\n", run("com.norritec.cm.domain.spotBillingMachine.CmSBMBillValidation_Impl", "p0=SBM_CONF",
				"p1=SBMCUST", "p2=SBMBILID", "p3=target", "setBillData=752000000003", "setServiceAgreement=7520000002", "setBillDate=2026-12-14"));
	}

	/** Of two frozen PROCFEE adjustments (300, then 200) the loop stops at the newest not yet linked to a generator, and the off-cycle bill named on the case bills its 300. */
	@Test
	void offCycleBillOfTwoProcessFeeAdjustments() throws Exception {
		// Both adjustments sit on the ESTB SA: 300 created on the 11th and 200 on the 10th. Each
		// has a frozen, unbilled FT whose SIBLING_ID is the adjustment's id. The case is LOAD_CHNG
		// in status AUGMENT.
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('OFFCYBG', 'ADV'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('NEWACCT', 'FKV');"
				+ "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('PROCFEE'); insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('WAMEST');"
				+ "insert into CI_WFM (WFM_NAME) values ('CDBCHK'); insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CDBCHK', 'CHEK', 1, 'N');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'ESTB', 'M'), ('PVVNL', 'ACD', 'M');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7530000001', 'PVVNL', 'INR');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7530000002', '7530000001', 'PVVNL', 'ESTB', '20',"
				+ " DATE '2026-12-01', 'INR'), ('7530000003', '7530000001', 'PVVNL', 'ACD', '20', DATE '2026-12-01', 'INR');"
				+ "insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_STATUS_FLG, ADJ_TYPE_CD, ADJ_AMT, CRE_DT, CURRENCY_CD) values ('753000000004', '7530000002', '50', 'PROCFEE', 300,"
				+ " DATE '2026-12-11', 'INR'), ('753000000005', '7530000002', '50', 'PROCFEE', 200, DATE '2026-12-10', 'INR');"
				+ "insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, SIBLING_ID, PARENT_ID, BILL_ID, FREEZE_SW, REDUNDANT_SW) values ('753000000006', '7530000002',"
				+ " 'AD', 300, 300, '753000000004', 'PROCFEE', ' ', 'Y', 'N'), ('753000000007', '7530000002', 'AD', 200, 200, '753000000005', 'PROCFEE', ' ', 'Y', 'N');"
				+ "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('LOAD_CHNG'); insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('LOAD_CHNG', 'AUGMENT', 'INTR');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('7530000008', '7530000001', 'LOAD_CHNG', 'AUGMENT')");
		// The query joins the bill to its FTs and to a case characteristic whose ad hoc value is
		// the bill's off-cycle generator id, so only the bill named on the case is counted.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange.CmGenOffCycleBillAugmt_Impl", "p0=OFFCYBG", "p1=ESTB",
				"p2=ACD", "p3=PROCFEE", "p4=NEWACCT", "p5=N", "p6=CDBCHK", "p7=WAMEST", "p8=WAMEST", "p9=WAMEST", "p10=WAMEST", "p11=APPR", "setCase=7530000008",
				"sql=select b.BILL_STAT_FLG, f.FT_ID, f.CUR_AMT from CI_BILL b join CI_FT f on f.BILL_ID = b.BILL_ID join CI_CASE_CHAR c on c.ADHOC_CHAR_VAL = b.OFFCYC_BGEN_ID");
		// A single row means FT 753000000006, the 300 created on the 11th, is the only FT on that
		// bill, and the 200 is not billed.
		assertTrue(out.endsWith("\nBILL_STAT_FLG=C | FT_ID=753000000006 | CUR_AMT=300\n(1 row)\n"), out);
	}

	/** The field activity named on the rejected case is cancelled with the soft parameter's reason. */
	@Test
	void rejectedCaseCancelsItsFieldActivity() throws Exception {
		// RCFAID on the case holds the field activity id 753... here 7540000002 as an ad hoc
		// value; the activity starts in status P with a blank cancel reason.
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('RCFAID', 'ADV'); insert into CI_FA_CAN_RSN (FA_CAN_RSN_CD) values ('CREJ');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID) values ('7540000001', '7540000009');"
				+ "insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL, CHAR_VAL, CHAR_VAL_FK1) values ('RCFAID', '7540000001', 1, '7540000002', ' ', ' ');"
				+ "insert into CI_FA (FA_ID, FA_STATUS_FLG, CAN_RSN_CD) values ('7540000002', 'P', ' ')");
		// p0 names the characteristic that carries the field activity id, and p1 the cancel reason
		// to record.
		String out = run("com.norritec.cm.domain.reConnection.CmCancleFaDueToCaseRejection_Impl", "p0=RCFAID", "p1=CREJ", "setCase=7540000001",
				"sql=select FA_STATUS_FLG, CAN_RSN_CD from CI_FA where FA_ID = '7540000002'");
		// X with reason CREJ is the cancelled state the field activity must end in.
		assertTrue(out.endsWith("\nFA_STATUS_FLG=X | CAN_RSN_CD=CREJ\n(1 row)\n"), out);
	}
}
