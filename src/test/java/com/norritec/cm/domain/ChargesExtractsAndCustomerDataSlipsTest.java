/*
 * Runs a series of customer-specific batch jobs and algorithms through the runner against one H2
 * in-memory database and checks their printed results or database rows. Each test first seeds its
 * rows with execute, then calls run with the job's class name and name=value parameters,
 * optionally ending with a sql= query whose rows the runner prints after the job's own output. The
 * class-level setup adds shared reference rows and fixes the system datetime; each test uses its
 * own id prefix (4101…, 4102…, …) so its rows stay apart from those of the other tests in the same
 * database.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Deposit interest and surcharge adjustments, the GIS consumer lines, the HV upload, the SBM download's SDO check, a
 * case's start-production characteristic, the one-time password and a person's new phone, through the runner.
 */
class ChargesExtractsAndCustomerDataSlipsTest {

	/**
	 * Inserts the divisions, the electric service type and the PVVNL LT-DOM agreement type that
	 * several tests below refer to.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:chargesExtractsAndCustomerDataSlipsTest");
		// Pins the date and time the jobs see, so the processDate parameters and the dated rows in
		// the tests line up with it.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DHBVN')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_SVC_TYPE_L (SVC_TYPE_CD, LANGUAGE_CD, DESCR) values ('E', 'ENG', 'Electric')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')");
	}

	@AfterAll
	static void clear() {
		// Only the datetime property is cleared, so the fixed clock does not carry over to other
		// test classes run in the same JVM.
		System.clearProperty("host.system.datetime");
	}

	/** A record of deposit type DEPINT and TDS type TDSADJ gets one adjustment of each type. */
	@Test
	void depositInterestRecordGetsItsTdsAdjustmentType() throws Exception {
		// One staging row in status T holds both amounts: deposit interest 500 and a TDS of -50,
		// each with its own adjustment type.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('D101')", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('DEPINT')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('TDSADJ')", "insert into CI_SA (SA_ID, SA_STATUS_FLG) values ('4101000001', '20')",
				"insert into CM_DEPINT_TDS (DWNLD_ID, BILL_CYC_CD, MAS_SA_ID, TOT_DEP_INT, TDS_AMT, DEP_ADJ_TYPE, TDS_ADJ_TYPE, STATUS_FLG) "
						+ "values ('410100000001', 'D101', '4101000001', 500, -50, 'DEPINT', 'TDSADJ', 'T')");
		// One staging record is one unit; the join shows both adjustments on the master SA and
		// shows the staging row moved from T to C.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nADJ_TYPE_CD=DEPINT | ADJ_AMT=500 | STATUS_FLG=C\n"
				+ "ADJ_TYPE_CD=TDSADJ | ADJ_AMT=-50 | STATUS_FLG=C\n(2 rows)\n",
				run("com.norritec.cm.domain.depositeInterest.batch.CmCreateAdjDepTds", "billCycle=D101", "sql=select a.ADJ_TYPE_CD, a.ADJ_AMT, "
						+ "d.STATUS_FLG from CI_ADJ a join CM_DEPINT_TDS d on d.MAS_SA_ID = a.SA_ID where a.SA_ID = '4101000001' order by 1"));
	}

	/** 1.5 % of 800 outstanding is a surcharge of 12 on a monthly binder as on a bi-monthly one. */
	@Test
	void monthlySurchargeIsTheRateOfTheOutstanding() throws Exception {
		// DHBVN's LT-DOM type has the late-payment switch on and LPSC, the type that carries the
		// surcharge, has it off.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, LATE_PAY_CHARGE_SW) values ('DHBVN', 'LT-DOM', 'Y')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, LATE_PAY_CHARGE_SW) values ('DHBVN', 'LPSC', 'N')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('LPSENY')");
		// Each of the four bill characteristic types named by the job parameters must exist and be
		// valid on bills.
		for (String c : new String[] { "LPSCAMT", "LPSCOS", "LPSCCR", "LPSCRUN" }) {
			execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('" + c + "', 'ADV')",
					"insert into CI_CHAR_ENTITY (CHAR_TYPE_CD, CHAR_ENTITY_FLG) values ('" + c + "', 'BILL')");
		}
		// Pairs of bill-cycle suffix and binder period: L101 is monthly (MNTH) and L102 is
		// bi-monthly (BIMN), so each rate parameter gets one account.
		for (String[] n : new String[][] { { "1", "MNTH" }, { "2", "BIMN" } }) {
			// Each account has an LT-DOM agreement with a frozen bill-segment transaction of 800
			// on a bill whose due date is already past, and an LPSC agreement with a zero bill-SA
			// row for the surcharge.
			execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('L10" + n[0] + "')",
					"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_MTH) values ('L10" + n[0] + "', '" + n[1] + "')",
					"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD, CIS_DIVISION) values ('410200000" + n[0] + "', 'L10" + n[0] + "', 'DHBVN')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD) values ('410201000" + n[0] + "', '410200000" + n[0] + "', 'DHBVN', 'LT-DOM')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD) values ('410202000" + n[0] + "', '410200000" + n[0] + "', 'DHBVN', 'LPSC')",
					"insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID, DUE_DT, LATE_PAY_CHARGE_DT, LATE_PAY_CHARGE_SW) values ('41020300000" + n[0]
							+ "', '410200000" + n[0] + "', ' ', DATE '2026-12-10', DATE '2026-12-14', 'Y')",
					"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID, FREEZE_SW) values ('41020400000" + n[0] + "', '410201000" + n[0]
							+ "', 'BS', 800, '41020300000" + n[0] + "', 'Y')",
					"insert into CI_BILL_SA (SA_ID, BILL_ID, CUR_AMT, TOT_AMT) values ('410202000" + n[0] + "', '41020300000" + n[0] + "', 0, 0)");
		}
		// Both rates are 1.5, so each account's surcharge is 800 × 1.5 / 100 = 12, written to the
		// LPSC bill-SA row and to its adjustment.
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\nSA_ID=4102020001 | CUR_AMT=12 | ADJ_AMT=12\n"
				+ "SA_ID=4102020002 | CUR_AMT=12 | ADJ_AMT=12\n(2 rows)\n",
				run("com.norritec.cm.domain.billing.lpc.batch.CmLpscCalculationBatch", "processDate=2026-12-14", "adjustmentTypeLpsc=LPSENY",
						"saTypeLpsc=LPSC", "monthlyBillCycleRate=1.5", "biMonthlyBillCycleRate=1.5", "billCharToStoreLPSCAmt=LPSCAMT",
						"billCharToStoreOSAmt=LPSCOS", "billCharToStoreCreditOS=LPSCCR", "billCharWhetherLpscBatchRun=LPSCRUN",
						"sql=select s.SA_ID, s.CUR_AMT, a.ADJ_AMT from CI_BILL_SA s join CI_ADJ a on a.SA_ID = s.SA_ID order by 1"));
	}

	/** The change and new-connection lines name the account's main customer, whether the other person comes first or last. */
	@Test
	void gisConsumerLinesNameTheMainCustomer(@TempDir Path folder) throws Exception {
		execute("insert into CI_COLL_CL (COLL_CL_CD) values ('RES')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SAACT-DT', 'ADV')");
		// Columns are the account suffix, the person suffix, the main-customer switch and the
		// name; account 1 lists its main customer second and account 2 lists it first.
		String[][] people = { { "1", "1", "N", "Other One" }, { "1", "2", "Y", "Main Two" }, { "2", "3", "Y", "Main Three" }, { "2", "4", "N", "Other Four" } };
		for (String[] p : people) {
			execute("insert into CI_PER (PER_ID) values ('410300000" + p[1] + "')",
					"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('410300000" + p[1] + "', 1, '" + p[3] + "', 'Y')",
					"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('410300000" + p[1] + "', '410301000" + p[0] + "', '" + p[2] + "')");
		}
		for (String a : new String[] { "1", "2" }) {
			// Each account gets an active agreement with an activation-date characteristic and an
			// audit row on its customer class field, so both accounts are picked up.
			execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, COLL_CL_CD) values ('410301000" + a + "', 'PVVNL', 'RES')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('410302000" + a + "', '410301000" + a + "', 'PVVNL', 'LT-DOM', '20')",
					"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('410302000" + a + "', 'SAACT-DT', DATE '2026-12-14', '2026-12-14')",
					"insert into CI_AUDIT (AUDIT_ID, AUDIT_STAMP, PK_VALUE1, AUDIT_TBL_NAME, AUDIT_FLD_NAME) values ('41030300000" + a
							+ "', TIMESTAMP '2026-12-14 09:00:00', '410301000" + a + "', 'CI_ACCT', 'CUST_CL_CD')");
		}
		// The same rows go through both jobs, and each must produce one line per account.
		for (String job : new String[] { "CmAttributeChangeGis", "CmNewCustDetForGis" }) {
			// A separate folder per job keeps the second job's consumers.csv from overwriting the
			// first.
			Path out = Files.createDirectories(folder.resolve(job));
			assertTrue(run("com.norritec.cm.domain.batch." + job, "OutputFilePath=" + out, "OutputConsumerDetailsFileName=consumers.csv",
					"OutputMeterDetailsFileName=meters.csv").endsWith("2 units processed, 2 committed, 0 in error\n"));
			String lines = Files.readString(out.resolve("consumers.csv"));
			// (?s) lets .* cross line breaks, so the account's line may appear anywhere in the
			// file; the name field must be the main customer's.
			assertTrue(lines.matches("(?s).*;4103010001;PVVNL;(UPDATE|NEW);2026-12-14;Main Two;.*"), lines);
			assertTrue(lines.matches("(?s).*;4103010002;PVVNL;(UPDATE|NEW);2026-12-14;Main Three;.*"), lines);
		}
	}

	/** A sheet of two meters, the first with two registers on two rows: one bill a badge, each row's reading once. */
	@Test
	void hvUploadStagesEachRowsReadingOnce(@TempDir Path folder) throws Exception {
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'HV-2', 'E')");
		for (String n : new String[] { "1", "2" }) {
			// Each account gets one HV agreement, service point, meter with badge HVBDG00n and
			// configuration, linked through SA/SP and SP-meter history.
			execute("insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD) values ('410401000" + n + "', '410400000" + n + "', 'PVVNL', 'HV-2')",
					"insert into CI_SP (SP_ID) values ('410402000" + n + "')",
					"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('410403000" + n + "', '410401000" + n + "', '410402000" + n + "')",
					"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('410404000" + n + "', 'HVBDG00" + n + "')",
					"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('410405000" + n + "', '410404000" + n + "')",
					"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('410406000" + n + "', '410402000" + n + "', '410405000" + n + "')");
		}
		// Rows 1 and 2 are two registers (KWH and KVAH) of account 4104000001 at the same read
		// time; row 3 is the second meter's single register.
		String[][] rows = { { "ACCT_ID", "UOM", "TOU", "READ_DTTM", "SEQ" }, { "4104000001", "KWH", "T1", "10-12-2026.10.00.00", "1" },
				{ "4104000001", "KVAH", "T1", "10-12-2026.10.00.00", "2" }, { "4104000002", "KWH", "T1", "10-12-2026.11.00.00", "1" } };
		// Index 0 stands for the header row and is never written; readings[i] goes with rows[i].
		double[] readings = { 0, 1234.5, 1400.25, 880 };
		try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream file = Files.newOutputStream(folder.resolve("meters.xlsx"))) {
			XSSFSheet sheet = book.createSheet();
			for (int i = 0; i < rows.length; i++) {
				XSSFRow row = sheet.createRow(i);
				for (int j = 0; j < 5; j++) {
					row.createCell(j).setCellValue(rows[i][j]);
				}
				// Only data rows get the numeric reading in column 5; the header keeps its five
				// text cells.
				if (i > 0) {
					row.createCell(5).setCellValue(readings[i]);
				}
			}
			// The workbook is written before the try block ends, which closes both the workbook
			// and the file stream.
			book.write(file);
		}
		// The folder holds one file, so there is one unit; the ordering by badge and UOM puts KVAH
		// before KWH, and 880 comes back as 880.0 because the cell held a double.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\n"
				+ "BADGE_NBR=HVBDG001 | ACCT_ID=4104000001 | UOM_CD=KVAH | REG_READING=1400.25 | MTR_CONFIG_ID=4104050001 | READ_SEQ=2\n"
				+ "BADGE_NBR=HVBDG001 | ACCT_ID=4104000001 | UOM_CD=KWH | REG_READING=1234.5 | MTR_CONFIG_ID=4104050001 | READ_SEQ=1\n"
				+ "BADGE_NBR=HVBDG002 | ACCT_ID=4104000002 | UOM_CD=KWH | REG_READING=880.0 | MTR_CONFIG_ID=4104050002 | READ_SEQ=1\n(3 rows)\n",
				run("com.norritec.cm.domain.batch.hv.CmHVUploadExcel", "filePath=" + folder, "sql=select b.BADGE_NBR, b.ACCT_ID, m.UOM_CD, m.REG_READING, "
						+ "m.MTR_CONFIG_ID, m.READ_SEQ from CM_HV_ACCT_BILL b join CM_HV_MTR m on m.BADGE_NBR = b.BADGE_NBR order by 1, 3"));
	}

	/** On a cycle whose binder has no SDO id both accounts are flagged, the premise with a location type too; with its SDO none is. */
	@Test
	void sbmDownloadFlagsEveryAccountOfABinderWithoutSdo() throws Exception {
		// Only S102's binder has an SDO id, so downloading S101 must report the missing SDO and
		// S102 must not.
		execute("insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SBM_ENT_MAP', 'RTRO', 65, 'N')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LOCTYPE', 'DFV')",
				"insert into CI_BILL_CYC (BILL_CYC_CD) values ('S101')", "insert into CI_BILL_CYC (BILL_CYC_CD) values ('S102')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_MTH) values ('S101', 'MNTH')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, SDO_ID, BINDER_MTH) values ('S102', 'SDO0000001', 'MNTH')");
		// Columns are the suffix, the bill cycle and the LOCTYPE value; null means the premise
		// gets no location characteristic.
		for (String[] n : new String[][] { { "1", "S101", "URBAN" }, { "2", "S101", null }, { "3", "S102", "URBAN" } }) {
			execute("insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('410501000" + n[0] + "', 'PVVNL')",
					"insert into CI_SP (SP_ID, PREM_ID) values ('410502000" + n[0] + "', '410501000" + n[0] + "')",
					"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD, CIS_DIVISION, MAILING_PREM_ID) values ('410500000" + n[0] + "', '" + n[1] + "', 'PVVNL', '410501000"
							+ n[0] + "')");
			if (n[2] != null) {
				execute("insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('410501000" + n[0] + "', 'LOCTYPE', DATE '2020-01-01', '"
						+ n[2] + "')");
			}
		}
		String job = "com.norritec.cm.domain.sbm.download.batch.CmSbmDwn", flag = "SDO Id Not found in Binder Details";
		String out = run(job, "BillCycCd=S101");
		// Splitting with limit -1 keeps trailing empty pieces, so pieces − 1 counts every
		// occurrence of the flag, even one at the very end: two for S101's two accounts.
		assertEquals(2, out.split(flag, -1).length - 1, out);
		assertTrue(out.contains("Binder Details .  Binder Not Initiated for bill_cyc_cd: S101 Not able"), out);
		out = run(job, "BillCycCd=S102");
		// S102's single account runs as one unit and no flag message appears.
		assertTrue(out.contains("1 units processed") && !out.contains(flag), out);
	}

	/** A predefined start-production value (STPRODD, PROD1) lands on the agreement as an ad hoc one does. */
	@Test
	void startProductionCharacteristicReachesTheAgreement() throws Exception {
		// The order of the types sets the order of the p0…p17 parameters; STPRODD at index 2 is
		// p2.
		String[] types = { "TOTLOAD", "CAPACITY", "STPRODD", "TYPEPH", "RATIO", "EMERSVC", "PSTTFR2", "STCODE", "LOADUNIT", "PURPSUP", "STDTSUP",
				"ENDTSUP", "NO", "ZONE", "CIRCLE", "DIVISION", "SUBDIV", "EDEXMFLG" };
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('STPRODA', 'ADV')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-SOLAR')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-SOLAR', 'PENDING')");
		// Slot 0 holds the class name, slots 1 to 18 the p parameters, and the last slot setCase,
		// which makes 18 + 2 slots.
		String[] parameters = new String[types.length + 2];
		for (int i = 0; i < types.length; i++) {
			// Index 12 ("NO") is passed as parameter p12 but gets no characteristic-type row.
			if (i != 12) {
				// A merge keyed on CHAR_TYPE_CD updates a type that already exists instead of
				// failing on a duplicate key.
				execute("merge into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) key (CHAR_TYPE_CD) values ('" + types[i] + "', 'DFV')");
			}
			parameters[i + 1] = "p" + i + "=" + types[i];
		}
		parameters[0] = "com.norritec.cm.domain.admin.caseType.CMPostCaseDataToSASPOld_Impl";
		// Case 1 carries predefined value PROD1 under STPRODD; case 2 carries the ad hoc date
		// under STPRODA.
		for (String[] n : new String[][] { { "1", "STPRODD", "PROD1", " " }, { "2", "STPRODA", " ", "2026-12-01" } }) {
			execute("insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('410601000" + n[0] + "', 'PVVNL')",
					"insert into CI_SP (SP_ID, PREM_ID) values ('410602000" + n[0] + "', '410601000" + n[0] + "')",
					"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('410600000" + n[0] + "', 'PVVNL')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('410603000" + n[0] + "', '410600000" + n[0]
							+ "', 'PVVNL', 'LT-DOM', '20')",
					"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ('410604000" + n[0] + "', 'CM-SOLAR', 'PENDING', '410600000"
							+ n[0] + "', '410601000" + n[0] + "')",
					"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('410604000" + n[0] + "', '" + n[1] + "', 1, '"
							+ n[2] + "', '" + n[3] + "')");
			// Slot 3 is p2: each case overwrites it with its own characteristic type, so the
			// second run passes STPRODA.
			parameters[3] = "p2=" + n[1];
			parameters[types.length + 1] = "setCase=410604000" + n[0];
			assertTrue(run(parameters).startsWith("0\n"));
		}
		// A run with only sql= runs the query; the predefined value lands in CHAR_VAL and the ad
		// hoc one in ADHOC_CHAR_VAL, matching each case.
		assertEquals("0\nSA_ID=4106030001 | CHAR_TYPE_CD=STPRODD | CHAR_VAL=PROD1 | ADHOC_CHAR_VAL= \n"
				+ "SA_ID=4106030002 | CHAR_TYPE_CD=STPRODA | CHAR_VAL=  | ADHOC_CHAR_VAL=2026-12-01\n(2 rows)\n",
				run("sql=select SA_ID, CHAR_TYPE_CD, CHAR_VAL, ADHOC_CHAR_VAL from CI_SA_CHAR where SA_ID like '410603%' order by 1"));
	}

	/** BOTH sends the code's 8 digits by SMS and its 8 letters by e-mail, a code still in force or a new one; typed back, they pass. */
	@Test
	void oneTimePasswordHalvesAreAcceptedTogether() throws Exception {
		// Written in the same text format as the stored OTP_TIME, five minutes before the real
		// clock (not the pinned one), so the stored code of OTPU1 still counts as in force.
		String fiveMinutesAgo = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 5 * 60 * 1000));
		// OTPU1 already has an active 16-character code and OTPU2 has none, so one run reuses a
		// code and the other makes a new one.
		execute("insert into SC_USER (USER_ID, EMAIL_ADDR) values ('OTPU1', 'u1@example.com')",
				"insert into SC_USER (USER_ID, EMAIL_ADDR) values ('OTPU2', 'u2@example.com')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('OTPU1', 'USERPHNR', 1, '9811111111')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('OTPU2', 'USERPHNR', 1, '9822222222')",
				"insert into CI_WFM (WFM_NAME) values ('ADJ_OTP_AUTH')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ADJ_OTP_AUTH', 'OTPI', 10, 'BOTH')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ADJ_OTP_AUTH', 'OTPE', 20, '10')",
				"insert into CM_OTP (USER_ID, OTP, OTP_TIME, OTP_FLG) values ('OTPU1', '12345678abcdEFGH', '" + fiveMinutesAgo + "', 'A')");
		for (String user : new String[] { "OTPU1", "OTPU2" }) {
			// Each read returns the intimation type configured by the OTPI option.
			assertEquals("0\nOTP_INTIM_TYP_LBL=BOTH\n", run("com.norritec.cm.domain.adjustments.CmOneTimePassGenerator", "action=read", "USER_ID=" + user));
		}
		// The generated code is read back from the row: the text after "OTP=", cut to its 16
		// characters.
		String code = run("sql=select OTP from CM_OTP where USER_ID = 'OTPU2'").split("OTP=")[1].substring(0, 16);
		// The first 8 characters go by SMS and the last 8 by e-mail; ordering by recipient puts
		// the phone numbers before the e-mail addresses.
		assertEquals("0\nT=9811111111 | SENT=12345678\nT=9822222222 | SENT=" + code.substring(0, 8) + "\nT=u1@example.com | SENT=abcdEFGH\n"
				+ "T=u2@example.com | SENT=" + code.substring(8) + "\n(4 rows)\n", run("sql=select regexp_replace(XML_SOURCE, '.*<com:To>([^<]*).*', '\\1') T, "
						+ "regexp_replace(XML_SOURCE, '.*Adjustment is ([^<]*).*', '\\1') SENT from F1_OUTMSG where XML_SOURCE like '%Post Adjustment%' order by 1"));
		String authentication = "com.norritec.cm.domain.adjustments.CmOneTimePassAuthentication";
		// Each user's two halves, typed back separately, must authenticate, both for the reused
		// code and for the new one.
		assertTrue(run(authentication, "action=read", "USER_ID=OTPU1", "OTP_INTIM_TYP_LBL=BOTH", "OTP_SMS=12345678", "OTP_EMAIL=abcdEFGH").startsWith("0\n"));
		assertTrue(run(authentication, "action=read", "USER_ID=OTPU2", "OTP_INTIM_TYP_LBL=BOTH", "OTP_SMS=" + code.substring(0, 8),
				"OTP_EMAIL=" + code.substring(8)).startsWith("0\n"));
	}

	/** A new phone type takes the person's next sequence: 5 after phones 1 to 4, 1 for a person without phones. */
	@Test
	void personUpdateGivesANewPhoneTheNextSequence() throws Exception {
		execute("insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('HOME')", "insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('BUSN')",
				"insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('FAX')", "insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('ALT')",
				"insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOB')", "insert into CI_PER (PER_ID, EMAILID) values ('4108000001', 'one@example.com')",
				"insert into CI_PER (PER_ID, EMAILID) values ('4108000002', 'two@example.com')");
		// Person 4108000001 gets phones with sequences 1 to 4, one per type; person 4108000002
		// gets none.
		String[] types = { "HOME", "BUSN", "FAX", "ALT" };
		for (int i = 0; i < types.length; i++) {
			execute("insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('4108000001', " + (i + 1) + ", '" + types[i] + "', '012000000" + i + "')");
		}
		for (String n : new String[] { "1", "2" }) {
			// For both persons a MOB phone is sent, and the response must start by echoing the
			// person id.
			assertTrue(run("com.norritec.cm.domain.interfaces.CmPersonUpdt", "action=read", "PER_ID=410800000" + n, "PHONE_TYPE_CD=MOB", "PHONE=98" + n + "0000000",
					"EMAILID=?", "CHAR_TYPE_CD=?", "ADHOC_CHAR_VAL=?", "EXTENSION=?", "PHONE_TYPE_CD1=?", "PHONE_WRK=?", "EXTENSION_WRK=?", "PHONE_TYPE_CD2=?",
					"PHONE_FAX=?", "ACCT_ID=?", "BILL_RTE_TYPE_CD=?").startsWith("0\nPER_ID=410800000" + n + "\n"));
		}
		// The new MOB phone takes sequence 4 + 1 = 5 for the first person and 1 for the person
		// without phones.
		assertEquals("0\nPER_ID=4108000001 | SEQ_NUM=5 | PHONE=9810000000\nPER_ID=4108000002 | SEQ_NUM=1 | PHONE=9820000000\n(2 rows)\n",
				run("sql=select PER_ID, SEQ_NUM, PHONE from CI_PER_PHONE where PHONE_TYPE_CD = 'MOB' and PER_ID like '4108%' order by 1"));
	}
}
