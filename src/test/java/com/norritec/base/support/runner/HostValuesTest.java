/*
 * Checks that values from the host come back with the type and text the jobs expect. Five jobs run
 * against the in-memory database hostValuesTest with the host clock at 2026-12-14-10.00.00. Each
 * test inserts its rows, runs one job, and compares either the whole output or the part its query
 * prints; the date-time property is cleared after the class.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs that need the values and SQL as the host gives them. */
class HostValuesTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:hostValuesTest");
		// The SMS text below must carry this exact value. The case logs at 09:30 on the same day
		// come before it.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** String.valueOf(row.get("PER_ID")) gives the person's id, not a ClassCastException. */
	@Test
	void accountPreferenceFindsThePersonOfThePhone() throws Exception {
		// Phone 9876543210 belongs to person 6000000001, the main customer of account 6000000011.
		// The person's LANGCD characteristic HIN is the expected LANGUAGE_CD.
		execute("insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('6000000011', '6000000001', 'Y')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE, COUNTRY_CODE) values ('6000000001', 1, 'MOB', '9876543210', '91')",
				"insert into CI_PER_CHAR (PER_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('6000000001', 'LANGCD', DATE '2020-01-01', 'HIN')");
		// assertEquals compares the whole output, so an extra or reordered field fails the test.
		assertEquals("0\nACCT_ID=6000000011\nLANGUAGE_CD=HIN\nCHAR_VAL=N\nMULTI_FLAG=N\n",
				run("com.norritec.cm.domain.ccc.interfaces.CmGetAccountPreference", "action=read", "PHONE=9876543210"));
	}

	/** The pay event's DATE comes back as a Date, whose text the analysis row's DATE column takes. */
	@Test
	void paymentReconciliationRecordsAndResolvesThePayment() throws Exception {
		// Payment 700000000021 starts at status 20 on event 700000000011, dated 2026-12-01. Its
		// tender's payor is the same account 7000000001.
		execute("insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('700000000011', DATE '2026-12-01')",
				"insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_STATUS_FLG) values ('700000000021', '700000000011', '7000000001', '20')",
				"insert into CI_PAY_TNDR (PAY_TENDER_ID, PAY_EVENT_ID, PAYOR_ACCT_ID) values ('700000000031', '700000000011', '7000000001')");
		// The analysis row prints the pay date as 2026-12-01 00:00:00, the DATE with a midnight
		// time. The payment ends at status 50, resolved COMP.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\n"
				+ "PAY_ID=700000000021 | PAY_DT=2026-12-01 00:00:00 | PAY_STATUS_FLG=50 | RESOLUTION_FLG=COMP\n(1 row)\n",
				run("com.norritec.cm.domain.collection.batch.CmPaymentReconcillation", "batchCode=CMPAYREC", "flagType=R",
						"sql=select PAY_ID, PAY_DT, PAY_STATUS_FLG, RESOLUTION_FLG from CM_PAYMENT_ANALYSIS"));
	}

	/** ACCT_DTTM's text (2026-12-01-00.00.01) bound against the TIMESTAMP column finds the staged rows. */
	@Test
	void multipointBillingMarksTheStagedReadingsBilled() throws Exception {
		// The history row and the staging row share account 4000000001 and ACCT_DTTM 2026-12-01
		// 00:00:01. Its one-second part has to survive as text for the staged rows to be found.
		execute("insert into CI_ACCT (ACCT_ID) values ('4000000001')",
				"insert into CM_MTR_RD_MULTIPOINT_STG_HIST (ACCT_ID, READING_DTTM, ACCT_DTTM, COMMON_EC_CHARGES, ADJ_FLAG, MR_STATUS_FLG, BILL_STATUS_FLG) "
						+ "values ('4000000001', TIMESTAMP '2026-12-01 00:00:00', TIMESTAMP '2026-12-01 00:00:01', 0, 'C', 'C', 'P')",
				"insert into CM_TRSUT_READ_MULTIPOINT_STG (ACCT_ID, ACCT_DTTM, BILL_STATUS_FLG) values ('4000000001', TIMESTAMP '2026-12-01 00:00:01', 'P')");
		// SAME_BILL compares the two rows' bill ids, so TRUE needs both rows stamped with one
		// bill.
		String out = run("com.norritec.cm.domain.batch.CmHVBatchMultiPointMeter", "batchCode=CMHVMPM", "processDate=2026-12-14",
				"sql=select h.BILL_STATUS_FLG, t.BILL_STATUS_FLG, t.EMAIL_MSG_FLG, t.BILL_CRE_DTTM, h.BILL_ID = t.BILL_ID SAME_BILL "
						+ "from CM_MTR_RD_MULTIPOINT_STG_HIST h, CM_TRSUT_READ_MULTIPOINT_STG t where h.ACCT_ID = '4000000001' and t.ACCT_ID = h.ACCT_ID");
		// BILL_CRE_DTTM is the processDate 2026-12-14 at midnight, not the host clock's 10:00.
		assertTrue(out.endsWith("BILL_STATUS_FLG=C | BILL_STATUS_FLG=C | EMAIL_MSG_FLG=I | BILL_CRE_DTTM=2026-12-14 00:00:00 | SAME_BILL=TRUE\n(1 row)\n"), out);
	}

	/** The NULL generator id binds the host's blank, which a regular bill holds: the newest regular bill, not the off-cycle one. */
	@Test
	void eBillAccountDetailsGivesTheRecentRegularBill() throws Exception {
		// Bill ...101 is regular, with a single blank as OFFCYC_BGEN_ID, and was created
		// 2026-12-11. Bill ...102 carries an off-cycle generator id and is newer, 2026-12-12, so
		// picking by date alone would return ...102. The pre-check window, 2026-12-01 to
		// 2026-12-31, spans the host date.
		execute("insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('5000000001', 'B101')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, SDO_ID, BINDER_TYPE) values ('B101', 'SDO1', 'R')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BINDER_STATUS, BINDER_INIT_DTTM, WIN_START_DT, WIN_END_DT, BILL_CYC_CD) "
						+ "values ('700000000001', 'INIT', DATE '2026-12-10', DATE '2026-12-01', DATE '2026-12-31', 'B101')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, OFFCYC_BGEN_ID, CRE_DTTM) values ('500000000101', '5000000001', 'C', ' ', TIMESTAMP '2026-12-11 09:00:00')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, OFFCYC_BGEN_ID, CRE_DTTM) values ('500000000102', '5000000001', 'C', 'OCBG000001', TIMESTAMP '2026-12-12 09:00:00')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, BSEG_STAT_FLG) values ('500000000201', '500000000101', '50')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, BSEG_STAT_FLG) values ('500000000202', '500000000102', '50')");
		// KNO= passes an empty value.
		String out = run("com.norritec.cm.domain.eBilling.businessService.CmEAcctDetails", "action=read", "ACCT_ID=5000000001", "SDO_ID=SDO1",
				"TOWN=T", "FLAG=S", "KNO=");
		assertTrue(out.contains("BILL_ID=500000000101\nBILL_MSG=Bill is existing but not created via online billing process"), out);
	}

	/** The three case counts joined FULL OUTER JOIN give each supervisor's SMS. */
	@Test
	void dailySmsAlertSendsEachSupervisorTheCaseCounts() throws Exception {
		// Supervisor SUP1 reaches account 1000000001 through DAR1 and access group AG1. Of its
		// four CCC cases, two are OPEN/PENDING, one CLSD/COMPLETE and one CLSD/REJECTED. The
		// INSERT ... SELECT gives every case one log row at 09:30.
		execute("insert into CI_ACC_GRP_DAR (DAR_CD, ACCESS_GRP_CD) values ('DAR1', 'AG1')", "insert into CI_DAR_USR (USER_ID, DAR_CD) values ('SUP1', 'DAR1')",
				"insert into CI_ACCT (ACCT_ID, ACCESS_GRP_CD) values ('1000000001', 'AG1')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_COND_FLG, CASE_STATUS_CD) values ('C1', '1000000001', 'CCC', 'OPEN', 'PENDING'), "
						+ "('C2', '1000000001', 'CCC', 'OPEN', 'PENDING'), ('C3', '1000000001', 'CCC', 'CLSD', 'COMPLETE'), ('C4', '1000000001', 'CCC', 'CLSD', 'REJECTED')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, LOG_DTTM) select CASE_ID, 1, TIMESTAMP '2026-12-14 09:30:00' from CI_CASE",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('CCCSUP', 'SUP1')",
				"insert into SC_USER (USER_ID) values ('SUP1')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('SUP1', 'USERPHNR', 1, '9800000001')");
		// USER_GROUP_LV1 names the group CCCSUP that SUP1 belongs to, and the sql reads the
		// outbound message that was written.
		String out = run("com.norritec.cm.domain.ccc.batch.CMCCCDailySMSAlert", "batchCode=CMCCCSMS", "USER_GROUP_LV1=CCCSUP", "CASE_TYPE1=CCC",
				"MAX_ERRORS=5", "sql=select XML_SOURCE from F1_OUTMSG");
		// Counts traced: 4 registered = 2 pending + 1 completed + 1 rejected. The phone 9800000001
		// is addressed as 919800000001, with 91 in front. (1 row) means one message, for the one
		// supervisor.
		assertTrue(out.contains("<com:Text>Status summary of cases registered in call centre for your region on 2026-12-14-10.00.00- Total number of "
				+ "cases registered: 4/Pending cases: 2/Completed Cases: 1/Rejected or Canceled Cases: 1</com:Text>") && out.contains("<com:To>919800000001</com:To>")
				&& out.endsWith("(1 row)\n"), out);
	}
}
