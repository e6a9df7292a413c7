/*
 * Runs five jobs against the H2 database this class names, after seeding rows with execute, and
 * checks each job's printed output: a returned result, a batch-run summary, or the rows of a
 * trailing sql= query. The @BeforeAll step fixes the database URL and the system date-time before
 * any test. @AfterAll clears only the date-time. Two helpers build inserts: hvRow for net-meter
 * history rows and offlineAccount for one account's chain from customer name to meter register.
 * Each test uses its own id prefix, which keeps its rows apart from the other tests' rows in the
 * one named database.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs that rely on an object query's sums, date-time texts in SQL, the staged read times and the routines' forms. */
class QueryAndStageValuesTest {

	/**
	 * Both properties are set once before any test, so every seeded row and every job run in this
	 * class sees the same database name and the same fixed system date-time.
	 */
	@BeforeAll
	static void database() {
		// The database name is unique to this class, since each test class in this package sets
		// its own name.
		System.setProperty("host.db.url", "jdbc:h2:mem:queryAndStageValuesTest");
		// The date-time text uses the year-month-day-hour.minute.second form that the net-meter
		// job's SQL compares as text.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		// Only the frozen clock is cleared. The URL stays set until the next class's @BeforeAll
		// sets its own.
		System.clearProperty("host.system.datetime");
	}

	/** No payment in the window: the sum of the payments is 0, so the charge is 2 % of the 5000 billed. */
	@Test
	void lateChargeWithoutPaymentIsTheRateOfTheBilledBalance() throws Exception {
		// The account has one frozen BS transaction of 5000 on a late-pay agreement type and a
		// batch parameter monthlyBillCycleRate of 2. No payment transaction is seeded.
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
		// Worked case: payments sum to 0, so the base stays 5000 and 5000 × 2 / 100 = 100, printed
		// after the leading status 0 as result: 100.
		assertEquals("0\nresult: 100\n", run("com.norritec.cm.domain.sbm.bussComp.CmLpscSbmCalculationBill_Impl",
				"call=calculateLpscForSbmBil", "arg0=3000000001"));
	}

	/** TO_CHAR(CRE_DTTM, ...) > '2026-12-14-00.00.00' compares texts: the rows created on the day are checked, the other is not. */
	@Test
	void netMeterValidationChecksTheRowsCreatedOnTheDay() throws Exception {
		// Three history rows, all seeded with BILL_STATUS_FLG P. NM-1 belongs to an account with a
		// completed bill and was created early on the process day. NM-2 belongs to an account
		// whose bill-after date lies after the process day and was created later that day. NM-3
		// was created the day before.
		execute("insert into CI_ACCT (ACCT_ID) values ('3200000001')",
				"insert into CI_ACCT (ACCT_ID, BILL_AFTER_DT) values ('3200000002', DATE '2026-12-20')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG) values ('320000000021', '3200000001', DATE '2026-12-10', 'C')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, END_DT, BSEG_STAT_FLG) values ('320000000031', '320000000021', DATE '2026-12-09', '50')",
				hvRow("NM-1", "3200000001", "2026-12-14 09:00:01", "2026-12-14 01:30:00"),
				hvRow("NM-2", "3200000002", "2026-12-14 09:00:02", "2026-12-14 13:30:00"),
				hvRow("NM-3", "3200000002", "2026-12-13 09:00:03", "2026-12-13 13:30:00"));
		// The trailing sql= query prints the flags after the job. Ordering by badge fixes the row
		// order that the endsWith check expects.
		String out = run("com.norritec.cm.domain.batch.CmValidateHVDatawithCCBNetMeter", "processDate=2026-12-14",
				"sql=select BADGE_NBR, BILL_STATUS_FLG from CM_MTR_RD_NET_STG_HIST where BADGE_NBR like 'NM-%' order by 1");
		// Only the two rows created on the process day pass the text comparison, so the job counts
		// two units.
		assertTrue(out.startsWith("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\n"), out);
		// NM-1 and NM-2 end with different flags, B and H, matching their accounts' different
		// setups. NM-3 keeps the seeded P because it was not one of the processed units.
		assertTrue(out.endsWith("BADGE_NBR=NM-1 | BILL_STATUS_FLG=B\nBADGE_NBR=NM-2 | BILL_STATUS_FLG=H\nBADGE_NBR=NM-3 | BILL_STATUS_FLG=P\n(3 rows)\n"), out);
	}

	/**
	 * Every row gets the same READING_DTTM text, MR_STATUS_FLG C and BILL_STATUS_FLG P, so only
	 * badge, account, ACCT_DTTM and CRE_DTTM vary. Arguments are pasted between single quotes, so
	 * none may contain a quote.
	 */
	private static String hvRow(String badge, String account, String acctDttm, String created) {
		return "insert into CM_MTR_RD_NET_STG_HIST (BADGE_NBR, ACCT_ID, READING_DTTM, ACCT_DTTM, CRE_DTTM, MR_STATUS_FLG, BILL_STATUS_FLG) values ('"
				+ badge + "', '" + account + "', '2026-12-13 10:00:00', TIMESTAMP '" + acctDttm + "', TIMESTAMP '" + created + "', 'C', 'P')";
	}

	/** The read date written into the INSERT as '2026-12-10-00.00.00' fills the TIMESTAMP column; the file is completed. */
	@Test
	void mobileUploadStagesTheFileHeaderWithItsReadDate(@TempDir Path folder) throws Exception {
		// The job is pointed at all four folders, so each must exist before the run. The final
		// assertion expects the file to end up in done.
		for (String name : new String[] { "pending", "progress", "error", "done" }) {
			Files.createDirectory(folder.resolve(name));
		}
		// 52 columns make indexes 0 to 51 valid. Every column not set below holds x.
		String[] row = new String[52];
		java.util.Arrays.fill(row, "x");
		row[0] = "SB1";
		// The read date is written day-month-year. The expected METER_READ_DTTM shows it stored as
		// midnight of that day.
		row[12] = "10-12-2026";
		// The account id sits in column 41 and two codes fill the last two columns, 50 and 51.
		row[41] = "3300000001";
		row[50] = "SDO1";
		row[51] = "DT1";
		// The file has a seven-name header line followed by one data line. The header's last name,
		// m1, turns up as MACHINE_ID M1 in the expected row.
		Files.writeString(folder.resolve("pending/file1.dat"), "F0,F1,F2,F3,F4,F5,m1\n" + String.join(",", row) + "\n");
		String out = run("com.norritec.cm.domain.batch.CmMobileUploadInHDR", "dCryptSwitch=off", "version=13", "populateSiteInfo=N",
				"pendingfileDir=" + folder.resolve("pending"), "inProgressfileDir=" + folder.resolve("progress"),
				"errorfileDir=" + folder.resolve("error"), "comPletedfileDir=" + folder.resolve("done"),
				"sql=select ACCT_ID, SBM_BILL_ID, METER_READ_DTTM, MACHINE_ID from CM_SBM_HDR_STG");
		assertTrue(out.endsWith("ACCT_ID=3300000001 | SBM_BILL_ID=SB1 | METER_READ_DTTM=2026-12-10 00:00:00 | MACHINE_ID=M1\n(1 row)\n"), out);
		// The file reaching done, and not error, shows the job completed it.
		assertTrue(Files.exists(folder.resolve("done/file1.dat")), out);
	}

	/** The staged READING_DTTM text is the meter read upload's read date-time, and the staged row is marked C. */
	@Test
	void uploadToStagingCarriesTheStagedReadTime() throws Exception {
		// One meter, BD-1, with one KWH register, and one staged read of 1500 with status P from
		// source MDAS.
		execute("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('MDAS')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD) values ('3400000001', 'BD-1', 'S-1', 'LNT')",
				"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('3400000011', '3400000001', 1, 'KWH', ' ')",
				"insert into CM_MTR_RD_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE, READING_REM, CE_KWH, MR_STATUS_FLG, ACCT_ID)"
						+ " values ('BD-1', 'S-1', 'LNT', '2026-12-10 10:00:00', 'MDAS', '60', 'OK', 1500, 'P', '3400000021')");
		// The query joins the upload header, its register read and the history row by badge,
		// giving one combined row.
		String out = run("com.norritec.cm.domain.batch.CmUploadToStg", "processDate=2026-12-14",
				"sql=select u.READ_DTTM, r.REG_READING, h.MR_STATUS_FLG from CI_MR_STAGE_UP u, CI_REG_READ_STG_UP r, CM_MTR_RD_STG_HIST h"
						+ " where u.BADGE_NBR = 'BD-1' and r.MR_STAGE_UP_ID = u.MR_STAGE_UP_ID and h.BADGE_NBR = u.BADGE_NBR");
		// One staged row makes one unit. The seeded 1500 comes back as 1500.0, and the history row
		// shows C.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\n"
				+ "READ_DTTM=2026-12-10 10:00:00 | REG_READING=1500.0 | MR_STATUS_FLG=C\n(1 row)\n", out);
	}

	/** Each account's extract row names its own main customer. */
	@Test
	void offlineExtractNamesEachAccountsCustomer() throws Exception {
		// This setup is shared by both accounts: bill cycle C7, its binder and pre-check window,
		// an ELEC agreement type marked MASTERSA Y, and a KWH option.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('C7')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, SDO_ID, GRP_CD) values ('C7', 'SDO7', 'G7')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, BINDER_INIT_DTTM, WIN_START_DT) values ('350000000001', 'C7', DATE '2026-12-01', DATE '2026-12-01')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('D1', 'ELEC', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('D1', 'ELEC', 'MASTERSA', 1, 'Y')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('STTP', 'DS', 1, 'KWH')");
		// The two accounts differ only in n and the customer name. Each extract row must carry its
		// own account's name.
		offlineAccount(1, "ASHA RANI");
		offlineAccount(2, "VIKRAM SINGH");
		String out = run("com.norritec.cm.domain.offlineBilling.batch.CmOfflineExtrDownload", "BillCycCd=C7", "processDate=2026-12-14",
				"sql=select EXTR_ROW from CM_OFFLINE_EXTR where BILL_CYC_CD = 'C7' order by ACCT_ID");
		// Each row reads account, name, agreement, service point, badge, KWH and two null fields.
		// Ordering by ACCT_ID puts account 1 first.
		assertTrue(out.endsWith("EXTR_ROW=3500000001,ASHA RANI,3520000001,3530000001,OB-1,KWH,null,null\n"
				+ "EXTR_ROW=3500000002,VIKRAM SINGH,3520000002,3530000002,OB-2,KWH,null,null\n(2 rows)\n"), out);
	}

	/**
	 * Builds one account's chain: account, main customer name, agreement, service point link,
	 * meter, configuration, meter history and register. Ids are a fixed prefix plus n, so n must
	 * be a single digit to keep them ten characters long, and name must not contain a quote.
	 */
	private static void offlineAccount(int n, String name) throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('350000000" + n + "', 'C7')",
				"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('351000000" + n + "', 1, '" + name + "', 'Y')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('351000000" + n + "', '350000000" + n + "', 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('352000000" + n + "', '350000000" + n
						+ "', 'D1', 'ELEC', '20', DATE '2020-01-01')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('352000000" + n + "', 'CMSTCD', DATE '2020-01-01', 'DS')",
				"insert into CI_SP (SP_ID) values ('353000000" + n + "')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('354000000" + n + "', '352000000" + n + "', '353000000" + n + "')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('355000000" + n + "', 'OB-" + n + "')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('356000000" + n + "', '355000000" + n + "')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('357000000" + n + "', '353000000" + n + "', '356000000" + n + "')",
				"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('358000000" + n + "', '355000000" + n + "', 1, 'KWH', ' ')");
	}
}
