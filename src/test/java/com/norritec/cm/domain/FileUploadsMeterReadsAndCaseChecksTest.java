/*
 * Each test seeds its own rows, runs a batch job, business service or case algorithm by class name
 * through BatchModeTest.run, and asserts on the returned text. In the expected strings that text
 * is a leading result line, a "batch run" summary for jobs, and, when sql= is passed, the query
 * rows joined by " | " and closed by a row count. Jobs that read files get folders under a JUnit
 * @TempDir, and these are created before the run. Those tests check both the rows written and the
 * folder the file ends up in. @BeforeAll inserts only the shared reference rows (service type E,
 * unit KWH and the MVVNL/LT-PRE agreement type), and each test uses its own ids.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File uploads (HV sheet, error files, SBM header, meter read upload, PUPL payments), the previous meter read, the augmentation
 * transition and the utility agreement checks, through the runner on their rows.
 */
class FileUploadsMeterReadsAndCaseChecksTest {

	/**
	 * Runs once for the class; the reference rows are shared by every test and stay for the whole
	 * class.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Set before the first execute, so every insert and run of this class goes to its own
		// in-memory H2 database.
		System.setProperty("host.db.url", "jdbc:h2:mem:fileUploadsMeterReadsAndCaseChecksTest");
		// Several tests depend on these rows: the sheet upload and the smart meter check use
		// agreement type LT-PRE, and the meter read upload uses unit KWH.
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_UOM (UOM_CD) values ('KWH')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('MVVNL', 'LT-PRE', 'E')");
	}

	/** A sheet row's read date dd-MM-yyyy.HH.mm.ss is stored as written, and its numeric read sequence (1.0) as 1. */
	@Test
	void hvSheetStoresTheReadDateAndNumericSequence(@TempDir Path folder) throws Exception {
		// The account reaches badge BDG97 through agreement, point, point meter history and meter
		// configuration, so the sheet row's account can be matched to a meter.
		execute("insert into CI_ACCT (ACCT_ID) values ('9700000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('9700000011', '9700000001', 'MVVNL', 'LT-PRE', '20')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('9700000031', '9700000011', '9700000021')",
				"insert into CI_SP (SP_ID) values ('9700000021')", "insert into CI_MTR (MTR_ID, BADGE_NBR) values ('9700000051', 'BDG97')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('9700000041', '9700000051')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('9700000061', '9700000021', '9700000041')");
		// The workbook and its stream are closed by try-with-resources once the file is written,
		// before the job reads the folder.
		try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(folder.resolve("hv1.xlsx"))) {
			// Row 0 is a header row holding only ACCT_ID, and the data sits in row 1.
			book.createSheet().createRow(0).createCell(0).setCellValue("ACCT_ID");
			XSSFRow row = book.getSheetAt(0).createRow(1);
			row.createCell(0).setCellValue("9700000001");
			row.createCell(1).setCellValue("KWH");
			row.createCell(2).setCellValue("TOD1");
			// The read date is a text cell in dd-MM-yyyy.HH.mm.ss form, and the expected READ_DTTM
			// 2026-12-10 14:30:00 is the same moment.
			row.createCell(3).setCellValue("10-12-2026.14.30.00");
			// A numeric cell holds 1 as a double (1.0), and the expected READ_SEQ=1 shows it
			// stored without the fraction.
			row.createCell(4).setCellValue(1);
			// The reading is also numeric, and it comes back as REG_READING=100.0.
			row.createCell(5).setCellValue(100);
			book.write(out);
		}
		// One unit processed and committed, and the single CM_HV_MTR row carries the badge found
		// through the account.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\n"
				+ "BADGE_NBR=BDG97 | UOM_CD=KWH | REG_READING=100.0 | READ_DTTM=2026-12-10 14:30:00 | READ_SEQ=1\n(1 row)\n",
				run("com.norritec.cm.domain.batch.hv.CmHVUploadExcel", "filePath=" + folder,
						"sql=select BADGE_NBR, UOM_CD, REG_READING, READ_DTTM, READ_SEQ from CM_HV_MTR"));
	}

	/** An .ERR file in a folder whose path holds a dot is found: its rows become variance log rows and it moves to completed. */
	@Test
	void errorFileInAFolderWithADotIsRead(@TempDir Path folder) throws Exception {
		// The path segment in.v2 puts a dot in the folder name, ahead of the file's own .ERR
		// extension.
		Path pending = Files.createDirectories(folder.resolve("in.v2/pending"));
		// A header line is followed by one data row, whose third field SBM0001, fifth field U and
		// sixth field 90001 become the log row's bill id, mode and message number.
		Files.writeString(pending.resolve("JAN_B1.ERR"), "FIELD,X,BILL,X,SOURCE,MSG\nREADING,x,SBM0001,x,U,90001\n");
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nSBM_BILL_ID=SBM0001 | MESSAGE_NBR=90001 | LOG_MODE_FLG=U\n(1 row)\n",
				run("com.norritec.cm.domain.batch.CmErrorCodeCommonFormat", "pendingfileDir=" + pending, "completedfileDir="
						+ Files.createDirectories(folder.resolve("done")), "sql=select SBM_BILL_ID, MESSAGE_NBR, LOG_MODE_FLG from CM_SBM_VAL_VAR_LOG"));
		// The file must have moved to the completed folder after a successful run.
		assertTrue(Files.exists(folder.resolve("done/JAN_B1.ERR")));
	}

	/** The upload log's machine id is the header's field 6 (MACH01), not the SBM user of field 7. */
	@Test
	void sbmUploadLogKeepsTheMachineId(@TempDir Path folder) throws Exception {
		// Table metadata marks four CM_SBM_BATCH_LOG fields nullable, and the next statement adds
		// CHAR(30) field rows only for names not already in CI_MD_FLD.
		execute("insert into CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, NULLABLE_SW) select 'CM_SBM_BATCH_LOG', X, 'Y' from (values ('BATCH_CD'), "
				+ "('SBM_BATCH_ID'), ('CIS_DIVISION'), ('MACHINE_ID')) T(X)",
				"insert into CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, FLD_PRECISION, FLD_SCALE) select FLD_NAME, 'CHAR', '30', 0 from CI_MD_TBL_FLD "
						+ "where TBL_NAME = 'CM_SBM_BATCH_LOG' and FLD_NAME not in (select FLD_NAME from CI_MD_FLD)");
		// Counting fields from zero, field 0 is D1, field 6 is MACH01 and field 7 is USER01.
		Files.writeString(Files.createDirectories(folder.resolve("pending")).resolve("U1.dat"), "D1,U,B1,2026-12-10 10:00:00,0,1,MACH01,USER01\n");
		// The error folder is the temp folder itself, while pending, work and done are subfolders
		// of it.
		String out = run("com.norritec.cm.domain.batch.CMsbmDataUploadBatch", "batchCode=SBMUPLD", "dCryptSwitch=off", "populateSiteInfo=N",
				"version=14", "featueConfigForEandD=X", "pendingfileDir=" + folder.resolve("pending"), "inProgressfileDir=" + Files.createDirectories(folder.resolve("work")),
				"errorfileDir=" + folder, "comPletedfileDir=" + Files.createDirectories(folder.resolve("done")),
				"sql=select CIS_DIVISION, MACHINE_ID from CM_SBM_UPL_LOG");
		// CIS_DIVISION comes from field 0 and MACHINE_ID from field 6, not from the user in field
		// 7.
		assertTrue(out.contains("1 units processed, 1 committed") && out.endsWith("CIS_DIVISION=D1 | MACHINE_ID=MACH01\n(1 row)\n"), out);
	}

	/** On the listed case type NM_CHNG, a load drop (8 to 5) goes to NOAUGMENT and a rise to 60 makes no transition. */
	@Test
	void augmentationKnowsTheListedCaseType() throws Exception {
		// CATG is a PRED characteristic, whose value goes in CHAR_VAL, while the three loads are
		// ADV ones, whose values go in ADHOC_CHAR_VAL.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('APLOAD', 'ADV'), ('OLDLOAD', 'ADV'), ('DTLOAD', 'ADV'), ('CATG', 'PRED')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NM_CHNG')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('NM_CHNG', 'PENDING'), ('NM_CHNG', 'AUGMENT'), ('NM_CHNG', 'NOAUGMENT')");
		// The first case must move to NOAUGMENT, and for the second the next status must print as
		// null, meaning no transition.
		String[] expected = { "CaseStatus({CASE_TYPE_CD=NM_CHNG, CASE_STATUS_CD=NOAUGMENT})", "null" };
		// Each entry holds the case id's last digit, the old load and the applied load: 8 to 5 is
		// a drop, 10 to 60 a rise.
		String[][] loads = { { "1", "8", "5" }, { "2", "10", "60" } };
		for (int i = 0; i < 2; i++) {
			// This gives case ids 8300000041 and 8300000042, one per loop turn.
			String id = "830000004" + loads[i][0];
			// Both cases carry DTLOAD 105 and category NDS, so the two cases differ only in their
			// old and applied loads.
			execute("insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('" + id + "', 'NM_CHNG', 'PENDING')",
					"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL, CHAR_VAL) values ('" + id + "', 'OLDLOAD', 1, '" + loads[i][1]
							+ "', null), ('" + id + "', 'APLOAD', 1, '" + loads[i][2] + "', null), ('" + id + "', 'DTLOAD', 1, '105', null), ('" + id
							+ "', 'CATG', 1, null, 'NDS')");
			// p9 lists NM_CHNG, the case type under test, and p7 lists LT and HT; p3 and p4 are
			// not passed.
			String out = run("com.norritec.cm.domain.ccc.algorithm.Cm_AugmentationDTATX_Impl", "p0=APLOAD", "p1=CATG", "p2=DTLOAD", "p5=AUGMENT",
					"p6=NOAUGMENT", "p7=LT,HT", "p8=OLDLOAD", "p9=NM_CHNG,LOAD_CHNG", "setCase=" + id);
			// Only the start of the output is checked, up to the next case status line.
			assertTrue(out.startsWith("0\ngetNextCaseStatus=" + expected[i] + "\n"), out);
		}
	}

	/** The bill revision completed at the bill's completion (11:30, not midnight) gives its read MR9. */
	@Test
	void previousReadTakesTheRevisionCompletedWithTheBill() throws Exception {
		// The bill and revision BR1 (status 50) both complete at 2026-11-30 11:30:00; the bill's
		// own end read is MR0000000002 with reading 500, and BR1 maps register 9400000001 to MR9.
		execute("insert into CI_ACCT (ACCT_ID) values ('9100000001')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('930000000001', 'MR0000000002', '9400000001', 500)",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID) values ('MR0000000002', '9200000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, COMPLETE_DTTM) values ('910000000001', '9100000001', TIMESTAMP '2026-11-30 11:30:00')",
				"insert into CI_BILL_CHAR (CHAR_TYPE_CD, BILL_ID, SEQ_NUM, CHAR_VAL) values ('BILBASIS', '910000000001', 1, 'OK')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, BSEG_STAT_FLG) values ('950000000001', '910000000001', '50')",
				"insert into CI_BSEG_READ (BSEG_ID, SP_ID, SEQNO, END_REG_READ_ID, END_READ_DTTM) values ('950000000001', '9600000001', 1, '930000000001', "
						+ "TIMESTAMP '2026-11-28 10:00:00')",
				"insert into CM_BREV (BR_ID, ACCT_ID, BR_TYPE_FLG, BR_STATUS_FLG, COMPLETION_DTTM) values ('BR1', '9100000001', 'BR2', '50', "
						+ "TIMESTAMP '2026-11-30 11:30:00')",
				"insert into CM_BREV_MR (BR_ID, REG_ID, MR_ID) values ('BR1', '9400000001', 'MR9')");
		// The expected output is MR9, the revision's read, rather than the bill's own
		// MR0000000002.
		assertEquals("0\nMR_ID=MR9\n", run("com.norritec.cm.domain.metering.meterReads.businessService.CM_PrevMtrRead", "action=read",
				"ACCT_ID=9100000001", "MTR_CONFIG_ID=9200000001"));
	}

	/** A whole reading (KWH 100) passes the digit check and is staged; 123456 has 6 digits for 5 and puts its detail in error. */
	@Test
	void meterReadUploadChecksTheDigitsOfWholeReadings() throws Exception {
		// The upload header UPL000000001 expects two records for cycle B101 and refers to
		// pre-check PRE000000001.
		execute("insert into CI_ACCT (ACCT_ID) values ('9800000011')", "insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('CMRI')",
				"insert into CI_READER_REM (READER_REM_CD) values ('OK')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, BINDER_STATUS) values ('PRE000000001', 'B101', 'INIT')",
				"insert into CM_MR_DWN_HDR (DWNLD_ID, BILL_CYC_CD, TOT_REC_DW, OUTMSG_ID) values ('DWN000000001', 'B101', 2, 'PRE000000001')",
				"insert into CM_MR_UP_HDR (UPLOAD_ID, TOT_REC_UP, BILL_CYC_CD, OUTMSG_ID, UPLD_STATUS) values ('UPL000000001', 2, 'B101', 'PRE000000001', 'U')");
		// Each entry holds the meter suffix and the KWH reading; both details start in status P.
		for (String[] m : new String[][] { { "1", "100" }, { "2", "123456" } }) {
			// Each register allows 5 digits left of the point and 2 right, so 100 (3 digits) fits
			// and 123456 (6 digits) does not.
			execute("insert into CI_MTR (MTR_ID, BADGE_NBR) values ('980000000" + m[0] + "', 'BDG9" + m[0] + "')",
					"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('980000002" + m[0] + "', '980000000" + m[0] + "', TIMESTAMP '2025-01-01 00:00:00')",
					"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, EFF_DTTM, UOM_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT, READ_SEQ) values ('980000003" + m[0]
							+ "', '980000002" + m[0] + "', '980000000" + m[0] + "', TIMESTAMP '2025-01-01 00:00:00', 'KWH', 5, 2, 1)",
					"insert into CM_MR_UP_DTL (UPLOAD_ID, MTR_ID, BADGE_NBR, ACCT_ID, READER_REM_CD, MR_SOURCE_CD, REG_READ_KWH, READ_DTTM, UPD_STATUS) values "
							+ "('UPL000000001', '980000000" + m[0] + "', 'BDG9" + m[0] + "', '9800000011', 'OK', 'CMRI', " + m[1] + ", TIMESTAMP '2025-12-10 10:00:00', 'P')");
		}
		// The left joins keep a detail row even when no staged read exists for its badge.
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.batch.CmMrUpldBatch", "RETRY_ERROR=N", "UPLOAD_ID=UPL000000001",
				"sql=select D.MTR_ID, D.UPD_STATUS, R.REG_READING from CM_MR_UP_DTL D left join CI_MR_STAGE_UP S on S.BADGE_NBR = D.BADGE_NBR "
						+ "left join CI_REG_READ_STG_UP R on R.MR_STAGE_UP_ID = S.MR_STAGE_UP_ID order by 1");
		// Both units commit; the valid detail becomes C with a staged reading of 100.00, and the
		// oversized one becomes E with no staged reading (null).
		assertTrue(out.contains("2 units processed, 2 committed, 0 in error") && out.endsWith("MTR_ID=9800000001 | UPD_STATUS=C | REG_READING=100.00\n"
				+ "MTR_ID=9800000002 | UPD_STATUS=E | REG_READING=null\n(2 rows)\n"), out);
	}

	/** In PUPL mode without transmitDttm the pending tender is paid through the upload script. */
	@Test
	void puplUploadRunsWithoutTransmitDateTime() throws Exception {
		// One pending ('10') tender of 1200.50 in cash for account 7400000001 sits under transmit
		// T1 and batch B1 from source BANK1.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, EXT_SOURCE_ID) values ('BANKSRC', 'BANK1')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-DOM', 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7400000001', 'NORTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7410000001', '7400000001', 'NORTH', "
						+ "'LT-DOM', '20', DATE '2025-01-01', 'INR')",
				"insert into CI_DEP_CTL_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, DEP_CTL_STG_ST_FLG, CURRENCY_CD) values ('BANK1', 'T1', '10', 'INR')",
				"insert into CI_TNDR_CTL_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, TND_CTL_STG_ST_FLG) values ('BANK1', 'T1', 'B1', '10')",
				"insert into CI_PAY_TNDR_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, ACCOUNTING_DT, CUST_ID, PAY_TND_STG_ST_FLG, "
						+ "TENDER_AMT, TENDER_TYPE_CD, NAME1) values ('BANK1', 'T1', 'B1', 'REF1', DATE '2026-12-05', '7400000001', '10', 1200.50, 'CASH', 'RAM')");
		// The upload row for the account ends in status C with no error code.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nACCT_ID=7400000001 | STATUS_FLG=C | ERROR_CODE=null\n(1 row)\n",
				run("com.norritec.cm.domain.creditCollection.CmPaymentUpload", "batchMode=PUPL", "filterMode=PUPL", "script=CMPAYUPLOAD",
						"sql=select ACCT_ID, STATUS_FLG, ERROR_CODE from CM_PUPL_UPLOAD"));
	}

	/** No open electric agreement: the smart meter check answers neither status nor agreement, the extra amount makes no adjustment. */
	@Test
	void noUtilityAgreementIsNotTakenForOne() throws Exception {
		// Account 8100000001's only agreement is in status 70 and account 8100000002 has none; the
		// case on 8100000002 carries an extra amount of 40.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_EXAMT', 'ADV')", "insert into CI_WFM (WFM_NAME) values ('SMTS_PREPAID')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SMTS_PREPAID', 'SM1', 1, '1PHSTSM')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8100000001', 'MVVNL'), ('8100000002', 'MVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('8200000001', '8100000001', 'MVVNL', 'LT-PRE', '70')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('8500000001', '8200000001', '8400000001')",
				"insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('8600000001', '1PHSTSM')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('8700000001', '8600000001')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('8800000001', '8400000001', '8700000001')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-EXAMT')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, ACCT_ID) values ('8300000002', 'CM-EXAMT', '8100000002')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('8300000002', 'CM_EXAMT', 1, '40')");
		// A bare "0" means the check returned no status and no agreement for the account.
		assertEquals("0\n", run("com.norritec.cm.domain.payment.CmChkSmartMtr", "action=read", "ACCT_ID=8100000001"));
		// (?s) lets .* cross line breaks, so any lines between the leading 0 and the zero
		// adjustment count are allowed.
		assertTrue(run("com.norritec.cm.domain.admin.caseType.CmCreateExtraAmtAdjustment_Impl", "setCase=8300000002", "sql=select count(*) ADJS from CI_ADJ")
				.matches("0\n(?s).*ADJS=0\n\\(1 row\\)\n"));
	}
}
