/*
 * Drives two project business services through the batch runner against an in-memory H2 database
 * and checks the rows they leave behind. Each test seeds rows with execute and builds the
 * service's arguments: the class name, the action, plain fields, list rows written as
 * list.NAME.index.FIELD=value, and a closing sql= query. It then passes them to run and compares
 * the printed rows of that query. The expected dates and timestamps rest on the fixed system
 * date-time set before all tests, which is cleared after them.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A deposit control's tenders remitted to the bank, and a meter change's field activity upload, as the runner starts them. */
class TenderDepositAndMeterChangeUploadTest {

	@BeforeAll
	static void database() throws Exception {
		// Each runner test class names its own in-memory database, so the rows seeded here stay
		// apart from those of the other runner test classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:tenderDepositAndMeterChangeUploadTest");
		// Fixes the host's current date-time at 2026-12-15 10:00:00. The remit date 2026-12-15 in
		// the references and the meter steps' event times of 10:00:00 and 10:00:01 are expected
		// from it.
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		// SYSUSER is the user that the deposit and tender controls name, and it ends each expected
		// tender reference.
		execute("insert into SC_USER (USER_ID, LANGUAGE_CD) values ('SYSUSER', 'ENG')");
	}

	@AfterAll
	static void clear() {
		// System properties are shared by the whole JVM, so the fixed date-time is removed once
		// this class is done and later test classes do not run at it.
		System.clearProperty("host.system.datetime");
	}

	/** Each remitted tender is linked to its own tender deposit: cash through CM_INSERT_PAYTNDR_CHAR, cheque and draft by the code. */
	@Test
	void cashChequeAndDraftTendersAreLinkedToTheirDeposits() throws Exception {
		// Seeds one deposit control in status 10 and one tender control holding three tenders:
		// cash 500, cheque 300 and bank draft 200. The test expects the run to leave the deposit
		// control at STATUS 20.
		execute("insert into CI_DEP_CTL (DEP_CTL_ID, DEP_CTL_STATUS_FLG, CURRENCY_CD, USER_ID, TNDR_SRCE_TYPE_FLG) values ('4600000001', '10', 'INR', 'SYSUSER', 'ONLN')",
				"insert into CI_TNDR_CTL (TNDR_CTL_ID, DEP_CTL_ID, TNDR_CTL_ST_FLG, USER_ID) values ('4600000002', '4600000001', '20', 'SYSUSER')",
				"insert into CI_PAY_TNDR (PAY_TENDER_ID, TENDER_TYPE_CD, TNDR_CTL_ID, CHECK_NBR, TENDER_AMT, INCL_TNDR_CTL_BAL_SW) values "
						+ "('460000000011', 'CASH', '4600000002', ' ', 500, 'Y'), ('460000000012', 'CHEK', '4600000002', '123456', 300, 'Y'), "
						+ "('460000000013', 'BNKD', '4600000002', '778899', 200, 'Y')");
		// Holds flattened triples of tender id, type and amount. Row i reads indexes 3i, 3i+1 and
		// 3i+2, so row 1 takes 460000000012, CHEK and 300.
		String[] tenders = { "460000000011", "CASH", "500", "460000000012", "CHEK", "300", "460000000013", "BNKD", "200" };
		List<String> args = new ArrayList<String>(Arrays.asList("com.norritec.cm.domain.collection.businessService.CmRemitCrTndrDepNewP",
				"action=change", "DEP_CTL_ID=4600000001", "BANK_CD=SBI", "BANK_ACCT_KEY=SBI-1"));
		for (int i = 0; i < 3; i++) {
			// Each tender becomes row i of TNDR_DEP_LIST. Its CHECK_NBR is '9' followed by i,
			// giving 90, 91 and 92. The expected references C91 and D92 carry these for the cheque
			// and the draft, while the cash reference does not use the number.
			String row = "list.TNDR_DEP_LIST." + i + ".";
			args.addAll(Arrays.asList(row + "PAY_TENDER_ID=" + tenders[3 * i], row + "TNDR_DESCR=" + tenders[3 * i + 1], row + "CHECK_NBR=9" + i,
					row + "REMITDATE=2026-12-15", row + "REMIT_AMT=" + tenders[3 * i + 2], row + "REMIT_SW=Y"));
		}
		// Reads back each tender's TD_ID characteristic joined to the tender deposit whose id sits
		// in both its ad hoc and search values. A characteristic with only one of the two set
		// would not appear.
		args.add("sql=select C.PAY_TENDER_ID, D.REFERENCE_ID, D.DEPOSIT_AMT, (select DEP_CTL_STATUS_FLG from CI_DEP_CTL) STATUS from CI_PAY_TNDR_CHAR C "
				+ "join CI_TNDR_DEP D on D.TNDR_DEP_ID = C.ADHOC_CHAR_VAL and D.TNDR_DEP_ID = C.SRCH_CHAR_VAL where C.CHAR_TYPE_CD = 'TD_ID' order by 1");
		String out = run(args.toArray(new String[0]));
		// The output is cut at the first PAY_TENDER_ID=, so only the query's rows and row count
		// are compared, whatever the run printed before them.
		assertEquals("PAY_TENDER_ID=460000000011 | REFERENCE_ID=CASH,2026-12-15,SYSUSER | DEPOSIT_AMT=500 | STATUS=20\n"
				+ "PAY_TENDER_ID=460000000012 | REFERENCE_ID=C91,2026-12-15,SYSUSER | DEPOSIT_AMT=300 | STATUS=20\n"
				+ "PAY_TENDER_ID=460000000013 | REFERENCE_ID=D92,2026-12-15,SYSUSER | DEPOSIT_AMT=200 | STATUS=20\n(3 rows)\n",
				out.substring(out.indexOf("PAY_TENDER_ID=")));
	}

	/** A meter change completed from the mobile app: the upload keeps each step's values and its register's reading. */
	@Test
	void meterChangeUploadKeepsTheStepsAndTheirReadings() throws Exception {
		// Seeds a pending field activity of type MCO with steps 10 (RM) and 20 (IM). Its service
		// point is linked through an active service agreement to the account of case 4600000104.
		// It also seeds an old and a new meter, each with one configuration and one KWH register.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('REMRDCHR', 'ADV'), ('INSRDCHR', 'ADV'), ('CASE', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('4600000101', 'UHBVN')", "insert into CI_FA_TYPE (FA_TYPE_CD) values ('MCO')",
				"insert into CI_FA_STEP_TYPE (FA_TYPE_CD, STEP_SEQ_NBR, FA_STEP_TY_ACT_FLG) values ('MCO', 10, 'RM'), ('MCO', 20, 'IM')",
				"insert into CI_SP (SP_ID) values ('4600000103')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID, FA_STATUS_FLG) values ('4600000102', 'MCO', '4600000103', 'P')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, START_DT) values ('4600000105', '4600000101', '20', DATE '2020-01-01')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM) values ('4600000106', '4600000105', '4600000103', TIMESTAMP '2020-01-01 00:00:00')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('DEPRT_MCO')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('DEPRT_MCO', 'FA_CREATED'), ('DEPRT_MCO', 'FA_PENDING')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('4600000104', '4600000101', 'DEPRT_MCO', 'FA_CREATED')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('4600000111', 'OLD-0001'), ('4600000121', 'NEW-0001')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('4600000112', '4600000111'), ('4600000122', '4600000121')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, READ_SEQ) values ('4600000113', '4600000112', '4600000111', 'KWH', 1), "
						+ "('4600000123', '4600000122', '4600000121', 'KWH', 1)");
		List<String> args = new ArrayList<String>(Arrays.asList("com.norritec.cm.domain.fieldwork.businessService.CmMobileAppMCOCompletion", "action=change",
				"FA_ID=4600000102", "CASE_ID=4600000104", "STK_LOC_CD=STORE1", "SAN_LOAD=5", "CM_REMRDCHR_VAL=OK", "CM_INSRDCHR_VAL=OK"));
		// Every one of these fields is passed with an empty value, written as field=.
		for (String blank : ("CM_DIAL_CTR CM_DIAL_PTR CM_INTR_CTR CM_LCT CM_LPT CM_SUM_CTR CM_REV_PULS CM_MSEAL1 CM_MSEST CM_MSET1 CM_MSEAL2 CM_MSEST2 "
				+ "CM_MSET2 CM_MSEB1 CM_MSBS1 CM_MSBT1 CM_MSB2 CM_MSBS2 CM_MSBT2 CM_EMVC NEW_MTR_ID MTRVOLT CM_MTSN CM_MTST CM_NEW_MTYPE CM_OLD_BADGENBR "
				+ "CM_NEW_BADGENBR MR_SOURCE_CD LATITUDE LONGITUDE PROCESS_TYPE").split(" ")) {
			args.add(blank + "=");
		}
		// Each entry is a list name, configuration id, register id and reading: the old meter's
		// register reads 1234 and the new meter's reads 0.
		String[][] registers = { { "OLDREGLIST", "4600000112", "4600000113", "1234" }, { "NEWREGLIST", "4600000122", "4600000123", "0" } };
		for (String[] register : registers) {
			// Each list uses only row index 0.
			String row = "list." + register[0] + ".0.";
			args.addAll(Arrays.asList(row + "MTR_CONFIG_ID=" + register[1], row + "REG_ID=" + register[2], row + "UOM_CD=KWH", row + "READ_SEQ=1",
					row + "REG_READING=" + register[3]));
		}
		// The left join keeps a staged step even when no register reading is staged for its
		// sequence number, and the rows are ordered by step sequence.
		args.add("sql=select S.STEP_SEQ_NBR, S.FA_STEP_TY_ACT_FLG, S.EVENT_DTTM, S.FA_STP_UP_STAT_FLG, S.ON_OFF_FLG, S.STK_LOC_CD, S.ADD_MR_SW, "
				+ "S.USE_ON_BILL_SW, R.REG_ID, R.REG_READING from CI_FA_STP_STGUP S left join CI_FA_STGUP_REG R on R.FA_ID = S.FA_ID "
				+ "and R.STEP_SEQ_NBR = S.STEP_SEQ_NBR order by 1");
		// The run prints 0 and the remark before the rows. Step 10 carries the old register's 1234
		// and step 20 the new register's 0. Step 20's event time is one second after the fixed
		// 10:00:00.
		assertEquals("0\nREMARK=Field Activity Done.\n"
				+ "STEP_SEQ_NBR=10 | FA_STEP_TY_ACT_FLG=RM | EVENT_DTTM=2026-12-15 10:00:00 | FA_STP_UP_STAT_FLG=P | ON_OFF_FLG=ON | STK_LOC_CD=STORE1 | "
				+ "ADD_MR_SW=Y | USE_ON_BILL_SW=Y | REG_ID=4600000113 | REG_READING=1234\n"
				+ "STEP_SEQ_NBR=20 | FA_STEP_TY_ACT_FLG=IM | EVENT_DTTM=2026-12-15 10:00:01 | FA_STP_UP_STAT_FLG=P | ON_OFF_FLG=ON | STK_LOC_CD=STORE1 | "
				+ "ADD_MR_SW=Y | USE_ON_BILL_SW=Y | REG_ID=4600000123 | REG_READING=0\n(2 rows)\n", run(args.toArray(new String[0])));
	}
}
