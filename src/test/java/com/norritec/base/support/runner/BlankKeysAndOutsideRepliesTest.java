/*
 * Checks jobs, pages and algorithms that look up keys written as blanks or codes with trailing
 * blanks, and checks the reply of an outbound mail service. Each test seeds rows with
 * BatchModeTest.execute, runs through BatchModeTest.run, and checks printed fields or sql= rows.
 * After each test the session held by SessionHolder is closed, so a session a test leaves open
 * does not carry into the next.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.SessionHolder;

/** Blank keys and codes with trailing blanks in SQL text, a generated segment's blank master, the outside system's Result, two host tables' columns. */
class BlankKeysAndOutsideRepliesTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:blankKeysAndOutsideRepliesTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	/** CmBillConsumptionDetOfAccountHR finds the main segment by MASTER_BSEG_ID = twelve blanks: the stored blank key; KWH and KVAH of its master. */
	@Test
	void aMasterWrittenAsTwelveBlanksFindsTheBlankKey() throws Exception {
		// Main segment S1 is stored with a single-blank master and S2 points to S1. Reads and
		// quantities (KWH 120, KVAH 180) exist only for S1, and the bill's agreement amount is
		// 945.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('6200000001', 'PVVNL', 'INR')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, DUE_DT, BILL_STAT_FLG, DOC_ID) values ('B1', '6200000001', DATE '2026-11-28', DATE '2026-12-05', 'C', ' ')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, START_DT, END_DT, BSEG_STAT_FLG, MASTER_BSEG_ID) values ('S1', '6200000002', 'B1', DATE '2026-10-28', DATE '2026-11-28', '50', ' ')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, START_DT, END_DT, BSEG_STAT_FLG, MASTER_BSEG_ID) values ('S2', '6200000003', 'B1', DATE '2026-10-28', DATE '2026-11-28', '50', 'S1')",
				"insert into CI_BSEG_READ (BSEG_ID, SP_ID, SEQNO, UOM_CD, MSR_QTY, FINAL_UOM_CD, END_READ_DTTM) values ('S1', '6200000004', 1, 'KWH', 120, 'KWH', TIMESTAMP '2026-11-28 10:00:00')",
				"insert into CI_BSEG_SQ (BSEG_ID, UOM_CD, TOU_CD, SQI_CD, BILL_SQ) values ('S1', 'KWH', ' ', ' ', 120), ('S1', 'KVAH', ' ', ' ', 180)",
				"insert into CI_BILL_SA (SA_ID, BILL_ID, CUR_AMT) values ('6200000002', 'B1', 945)");
		// The window from 2026-11-01 to 2026-11-30 contains bill B1's date of 2026-11-28.
		String out = run("com.norritec.cm.domain.interfaces.billing.CmBillConsumptionDetOfAccountHR", "action=read", "ACCT_ID=6200000001", "START_DT=2026-11-01",
				"END_DATE=2026-11-30");
		assertTrue(out.contains("list.billDetails.0.KWH_BILLED_UNITS=120\nlist.billDetails.0.KVAH_BILLED_UNITS=180\nlist.billDetails.0.BILLED_UOM=KWH\n"
				+ "list.billDetails.0.BILL_ID=B1\nlist.billDetails.0.BILL_AMT=945\n"), out);
	}

	/** The month-end billing's segment keeps its blank master through its freeze: the project's MASTER_BSEG_ID = twelve blanks finds it. */
	@Test
	void aGeneratedSegmentKeepsItsBlankMaster() throws Exception {
		// The register reads 1000 on 10-28 and 1102 on 11-28 with constant 1, so the month's
		// consumption is 1102 - 1000 = 102 KWH, billed at rate LT1. CM_ME_BATCH puts the account
		// in cycle B1 with status P.
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
				"insert into CI_RS (RS_CD) values ('LT1')", "insert into CI_RV (RS_CD, EFFDT) values ('LT1', DATE '2020-01-01')",
				"insert into CI_RC (RS_CD, EFFDT, RC_SEQ, UOM_CD, VALUE_AMT) values ('LT1', DATE '2020-01-01', 10, 'KWH', 6.17)",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7020000001', 'PVVNL', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7020000002', '7020000001', 'PVVNL', 'LT-DOM', '20', DATE '2026-10-28', 'INR')",
				"insert into CI_SA_RS_HIST (SA_ID, EFFDT, RS_CD) values ('7020000002', DATE '2020-01-01', 'LT1')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7020000003', '7020000002', '7020000004')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('7020000005', '7020000004', '7020000006')",
				"insert into CI_REG (REG_ID, UOM_CD, REG_CONST) values ('7020000007', 'KWH', 1)",
				"insert into CM_ME_BATCH (ACCT_ID, DISCOM, BILL_CYCLE_CD, STATUS_FLG) values ('7020000001', 'PVVNL', 'B1', 'P')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('7020000010', '7020000006', TIMESTAMP '2026-10-28 10:00:00', 'Y'),"
						+ " ('7020000011', '7020000006', TIMESTAMP '2026-11-28 10:00:00', 'Y')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('7020000020', '7020000010', '7020000007', 1000),"
						+ " ('7020000021', '7020000011', '7020000007', 1102)");
		// The read-back filters on a master of twelve blanks, joined through the bill to account
		// 7020000001.
		String out = run("com.norritec.cm.domain.batch.CmMonthEndBillingBatch", "processDate=2026-11-28", "discom=PVVNL", "billCycle=B1", "updateFlg=Y",
				"sql=select S.BSEG_STAT_FLG, (select sum(Q.BILL_SQ) from CI_BSEG_SQ Q where Q.BSEG_ID = S.BSEG_ID) KWH from CI_BSEG S join CI_BILL B on B.BILL_ID = S.BILL_ID"
						+ " where B.ACCT_ID = '7020000001' and S.MASTER_BSEG_ID = '            '");
		// One segment in status 50 whose quantities add up to the 102 KWH worked out above.
		assertTrue(out.endsWith("BSEG_STAT_FLG=50 | KWH=102\n(1 row)\n"), out);
	}

	/** CM_TSTCMPCM_Impl's UPDATE names the code as 'ACC ': the deviation of 100 -> 110 against 200 -> 209 is stored on result 5 of code ACC. */
	@Test
	void aCodeWrittenWithATrailingBlankFindsTheStoredCode() throws Exception {
		// Results 1 to 4 hold 100, 110, 200 and 209 for code ACC, and result 5 starts at 0.
		execute("insert into CI_DV_TEST (DV_TEST_ID, DV_TEST_STAT_FLG) values ('6800000001', 'N')",
				"insert into CI_DV_TEST_COMP (DV_TEST_ID, SEQNO, REG_ID) values ('6800000001', 1, 'R1')",
				"insert into CI_DV_TEST_RES (DV_TEST_ID, SEQNO, TST_COMP_TYP_CD, RES_SEQNO, RESULT) values ('6800000001', 1, 'ACC', 1, '100'), ('6800000001', 1, 'ACC', 2, '110'),"
						+ " ('6800000001', 1, 'ACC', 3, '200'), ('6800000001', 1, 'ACC', 4, '209'), ('6800000001', 1, 'ACC', 5, '0')");
		// p0 to p3 give result sequences 1 to 4, p4 the code ACC, and p6 the result 5 that is read
		// back.
		String out = run("com.norritec.cm.domain.meterManagement.CM_TSTCMPCM_Impl", "p0=1", "p1=2", "p2=3", "p3=4", "p4=ACC", "p5=1", "p6=5", "setDeviceTestId=6800000001",
				"sql=select RESULT from CI_DV_TEST_RES where DV_TEST_ID = '6800000001' and RES_SEQNO = 5");
		// The stored 10.0 equals 110 - 100, which is also (110 - 100) / 100 × 100.
		assertTrue(out.endsWith("RESULT=10.0\n(1 row)\n"), out);
	}

	/** CmEmailSenderBS reads //Result of the reply: the receiving system's acknowledgement of the mail to two addresses (Cc and Bcc sent empty). */
	@Test
	void theEmailSenderReadsTheResultOfTheReply() throws Exception {
		// The sender address is read from option FA of FROMADDFEA.
		execute("insert into CI_WFM (WFM_NAME) values ('FROMADDFEA')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('FROMADDFEA', 'FA', 1, 'billing@discom.example')");
		// The subject holds <, > and &, and the two recipients are given comma-separated in one
		// field.
		String out = run("com.norritec.cm.domain.interfaces.common.businessService.CmEmailSenderBS", "action=read", "EMAILID=a@x.example,b@y.example",
				"CM_EMAIL_SUBJECT=Bill <Nov> & dues", "CM_EMAIL_CONTENT=Your bill is ready", "sql=select XML_RESPONSE from F1_OUTMSG");
		// The reply's result is printed as RESULT_EMAIL. The stored outbound XML has one To
		// element per address and the subject with <, > and & escaped.
		assertTrue(out.startsWith("0\nRESULT_EMAIL=Mail sent to 2\n") && out.contains("<To>a@x.example</To><To>b@y.example</To>")
				&& out.contains("<Subject>Bill &lt;Nov&gt; &amp; dues</Subject>"), out);
	}

	/** CmUserUpdateMultipleVal inserts user U1's new role D4 without a column list (DAR_CD first); the retirement date then expires both roles. */
	@Test
	void aNewDataAccessRoleIsStoredForItsUser() throws Exception {
		// U1 starts with role D1 expiring 2026-12-31; D4 exists but is not yet assigned. DOR is
		// the characteristic type used for the date.
		execute("insert into SC_USER (USER_ID, FIRST_NAME, LAST_NAME) values ('U1', 'Ravi', 'Kumar')", "insert into CI_DAR (DAR_CD) values ('D1'), ('D4')",
				"insert into CI_DAR_USR (USER_ID, DAR_CD, EXPIRE_DT) values ('U1', 'D1', DATE '2026-12-31')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DOR', 'ADV')");
		// List row 0 repeats D1 and row 1 adds D4; the DOR characteristic carries 2027-03-31.
		String out = run("com.norritec.cm.domain.billing.businessService.CmUserUpdateMultipleVal", "action=change", "USER_ID=U1", "FLD_VAL8=AG1",
				"list.dataAccessUser.0.DAR_CD=D1", "list.dataAccessUser.1.DAR_CD=D4", "list.userCharacteristic.0.CHAR_TYPE_CD=DOR",
				"list.userCharacteristic.0.ADHOC_CHAR_VAL=2027-03-31", "sql=select USER_ID, DAR_CD, EXPIRE_DT from CI_DAR_USR order by 1, 2");
		// Both roles are expected with 2027-03-31, so D1's earlier 2026-12-31 is replaced.
		assertTrue(out.endsWith("USER_ID=U1 | DAR_CD=D1 | EXPIRE_DT=2027-03-31 00:00:00\nUSER_ID=U1 | DAR_CD=D4 | EXPIRE_DT=2027-03-31 00:00:00\n(2 rows)\n"), out);
	}

	/** CmSearchAcctDtlBySerialNbr by meter serial M100: the accounts A1 and A3 of CM_MAST_ACCT_MOB, with their main customer's phone. */
	@Test
	void aSearchByMeterSerialFindsItsAccounts() throws Exception {
		// A1 (division D1) and A3 (division D2) share serial M100; A2 has M200. P2 has no phone.
		execute("insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOB')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('A1', 'D1', 'INR'), ('A2', 'D1', 'INR'), ('A3', 'D2', 'INR')",
				"insert into CI_PER (PER_ID, EMAILID) values ('P1', 'p1@mail.example'), ('P2', 'p2@mail.example'), ('P3', 'p3@mail.example')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('P1', 1, 'MOB', '9000000001'), ('P3', 1, 'MOB', '9000000003')",
				"insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('A1', 'P1', 'Y'), ('A2', 'P2', 'Y'), ('A3', 'P3', 'Y')",
				"insert into CM_MAST_ACCT_MOB (ACCT_ID, KNO, NAME, ADDRESS, DIV_CODE, SCNO, SERIAL_NBR) values ('A1', 'K1', 'Asha', 'Agra', 'D1', 'SC1', 'M100'),"
						+ " ('A2', 'K2', 'Bela', 'Agra', 'D1', 'SC2', 'M200'), ('A3', 'K3', 'Chand', 'Mathura', 'D2', 'SC3', 'M100')");
		// Key, service number and division are sent blank, so only the serial number narrows the
		// search.
		String out = run("com.norritec.cm.domain.billing.mobileBilling.CmSearchAcctDtlBySerialNbr", "action=read", "KNO=", "SCNO=", "MTRSRLNO=M100", "DIVCODE=",
				"DIVISION_LBL=F");
		// Both M100 accounts are expected, across two divisions, with A1's phone and no third row.
		assertTrue(out.contains("list.Account_Dtls.0.ACCT_ID=A1\n") && out.contains("list.Account_Dtls.0.MOB_NUM=9000000001\n")
				&& out.contains("list.Account_Dtls.1.ACCT_ID=A3\n") && !out.contains("Account_Dtls.2"), out);
	}
}
