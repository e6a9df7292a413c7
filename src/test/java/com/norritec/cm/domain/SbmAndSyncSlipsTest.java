/*
 * Runs three jobs through the batch-mode runner against an in-memory H2 database, seeds each case
 * with SQL and checks the runner's printed output, often ending with the rows of a trailing "sql="
 * query. The first writes a header and two detail rows into a work folder and checks that the
 * upload makes a bill header and a meter header for each. The second compares billed units with
 * the segment's kWh. The third checks the row the prepaid sync saves for a bill segment. The tests
 * use disjoint keys, divisions and option names, so none needs another to have run first.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The SBM upload of its detail rows, the SBM bill validation of billed units and the prepaid sync status, through the runner. */
class SbmAndSyncSlipsTest {

	/**
	 * Runs once before the tests, so the database name and the service type below are shared by
	 * all three.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Set before the first execute so that it and every later run of this class use the same
		// named in-memory database.
		System.setProperty("host.db.url", "jdbc:h2:mem:sbmAndSyncSlipsTest");
		// Service type E is referenced by the SA types LV-DOM and LT-PRE inserted in the second
		// and third tests.
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	/** A detail row of 140 fields: the bill, its account, dates, billed units, two charges, totals and its meter. */
	static String detailRow(String bill, String account, String units, String badge) {
		// Fields are indexed from 0, so field[1] is the second value of the comma-separated row.
		String[] field = new String[140];
		// Without this fill, String.join would write the text "null" for each unset slot. With it,
		// the row is 140 values joined by 139 commas, most of them empty.
		java.util.Arrays.fill(field, "");
		field[1] = "B101";
		field[3] = account;
		field[5] = "14/12/2026 09:00:00";
		field[6] = "PC001";
		field[7] = bill;
		field[8] = "14/12/2026 10:00:00";
		field[10] = "01/11/2026";
		field[11] = "30/11/2026";
		field[12] = units;
		field[16] = "100.00";
		field[17] = "900.00";
		// Both slots get 1000.00, and the upload test expects SBM_BILL_TOT_AMT=1000.00 for each
		// bill.
		field[32] = field[37] = "1000.00";
		field[38] = badge;
		field[50] = "14/12/2026 10:00:00";
		field[57] = "0";
		return String.join(",", field);
	}

	/** A file of a header and two 140-field detail rows loads: a bill header and a meter header each, and the file goes to completed. */
	@Test
	void sbmFileOfTwoDetailRowsLoads(@TempDir Path folder) throws Exception {
		// One FROM/WHERE suffix is shared by both metadata inserts, so they cover every column of
		// the same five SBM tables in schema CISADM.
		String tables = " from INFORMATION_SCHEMA.COLUMNS where TABLE_SCHEMA = 'CISADM' and TABLE_NAME in "
				+ "('CM_SBM_PAY_DTL', 'CM_SBM_LOG', 'CM_SBM_HDR', 'CM_SBM_BILL_DTL', 'CM_SBM_MTR_HDR')";
		// Each listed column gets a table-field row with NULLABLE_SW Y and a field row typed CHAR,
		// precision 30 and scale 0. The distinct keeps a column name shared by several tables to a
		// single field row.
		execute("insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SBM_ENT_MAP', 'UPIV', 50, 'IV')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SBM_ENT_MAP', 'UPKY', 45, 'KEY')",
				"insert into CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, NULLABLE_SW) select TABLE_NAME, COLUMN_NAME, 'Y'" + tables,
				"insert into CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, FLD_PRECISION, FLD_SCALE) select distinct COLUMN_NAME, 'CHAR', '30', 0" + tables);
		// The file goes into the work subfolder, which is passed below as the in-progress
		// directory. Its first line is an 11-field header, followed by the bills SBM0001 (150
		// units, BDG001) and SBM0002 (80 units, BDG002).
		Files.writeString(Files.createDirectories(folder.resolve("work")).resolve("sbm1.dat"), "PVVNL,,,BATCH01,,2,MACH01,,SDO1,DIV1,GRP1\n"
				+ detailRow("SBM0001", "1000000001", "150", "BDG001") + "\n" + detailRow("SBM0002", "1000000002", "80", "BDG002") + "\n");
		// The pending and error directories are the temp folder itself. The completed directory
		// "done" is created inline, so it exists before the job runs.
		String out = run("com.norritec.cm.domain.sbm.upload.batch.CmSBMDataUploadBatchRevised", "dCryptSwitch=OFF", "version=1",
				"pendingfileDir=" + folder, "inProgressfileDir=" + folder.resolve("work"), "errorfileDir=" + folder, "comPletedfileDir="
						+ Files.createDirectories(folder.resolve("done")),
				"sql=select h.SBM_BILL_ID, h.ACCT_ID, h.SBM_BILL_TOT_AMT, m.MTR_BDG_NO, m.BILLED_UNITS from CM_SBM_HDR h "
						+ "join CM_SBM_MTR_HDR m on m.SBM_BILL_ID = h.SBM_BILL_ID where h.SBM_BILL_ID like 'SBM000%' order by 1");
		// The whole file counts as one unit. The warning carries the file name, and the join gives
		// one meter header per bill, whose units come from field[12] and badge from field[38].
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nwarning: Message 90002-13469 [sbm1.dat]\n"
				+ "SBM_BILL_ID=SBM0001 | ACCT_ID=1000000001 | SBM_BILL_TOT_AMT=1000.00 | MTR_BDG_NO=BDG001 | BILLED_UNITS=150\n"
				+ "SBM_BILL_ID=SBM0002 | ACCT_ID=1000000002 | SBM_BILL_TOT_AMT=1000.00 | MTR_BDG_NO=BDG002 | BILLED_UNITS=80\n(2 rows)\n", out);
		// The file ends up in the completed folder.
		assertTrue(Files.exists(folder.resolve("done/sbm1.dat")));
	}

	/** A meter header whose billed units match the segment's kWh is completed; one of 150 against 100 kWh goes to error. */
	@Test
	void sbmMeterHeaderMatchingNoServiceQuantityIsInError(@TempDir Path folder) throws Exception {
		// These are the reference rows the validation reads: the two characteristic types,
		// division PVVNL, SA type LV-DOM of service type E and unit KWH.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SBMCUST', 'PRED')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SBMBILID', 'ADV')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LV-DOM', 'E')",
				"insert into CI_UOM (UOM_CD) values ('KWH')");
		// Each pair is a key suffix and the meter header's billed units. Suffix 1 builds account
		// 2100000001, SA 2200000001, bill 230000000001 and segment 240000000001 with 100 units.
		// Suffix 2 builds the same chain with 150 units. Both segments hold 100 KWH, so only
		// SBMV0001 matches.
		for (String[] n : new String[][] { { "1", "100" }, { "2", "150" } }) {
			execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('210000000" + n[0] + "', 'PVVNL')",
					"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('210000000" + n[0] + "', 'SBMCUST', DATE '2020-01-01', 'Y')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('220000000" + n[0] + "', '210000000" + n[0]
							+ "', 'PVVNL', 'LV-DOM', '20')",
					"insert into CI_BILL (BILL_ID, ACCT_ID) values ('23000000000" + n[0] + "', '210000000" + n[0] + "')",
					"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('24000000000" + n[0] + "', '23000000000" + n[0] + "', '220000000"
							+ n[0] + "', '50')",
					"insert into CI_BSEG_SQ (BSEG_ID, UOM_CD, TOU_CD, SQI_CD, BILL_SQ) values ('24000000000" + n[0] + "', 'KWH', ' ', ' ', 100)",
					"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID) values ('25000000000" + n[0] + "', '220000000" + n[0] + "', 'BS', 650, '23000000000"
							+ n[0] + "')",
					"insert into CM_SBM_HDR (SBM_BILL_ID, UPLOAD_DTTM, ACCT_ID, SA_ID, CCB_BILL_ID, SBM_TOT_BILL_AMT) values ('SBMV000" + n[0]
							+ "', TIMESTAMP '2026-12-14 10:00:00', '210000000" + n[0] + "', '220000000" + n[0] + "', '23000000000" + n[0] + "', 650)",
					"insert into CM_SBM_BILL_DTL (SBM_BILL_ID, STATUS_SBM_FLG) values ('SBMV000" + n[0] + "', 'P')",
					"insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, BILLED_UOM, BILLED_UNITS, STATUS_SBM_FLG) values ('SBMV000" + n[0]
							+ "', 'BDG00" + n[0] + "', 10, 'KWH', " + n[1] + ", 'I')");
		}
		// The log path is the temp folder, so any log file the job writes is removed after the
		// test.
		String out = run("com.norritec.cm.domain.batch.CmSbmBillValidationBatch", "processDate=2026-12-14", "LogFilePathIncaseOfBatch=" + folder,
				"sql=select m.SBM_BILL_ID, m.STATUS_SBM_FLG MTR, b.STATUS_SBM_FLG BILL from CM_SBM_MTR_HDR m join CM_SBM_BILL_DTL b "
						+ "on b.SBM_BILL_ID = m.SBM_BILL_ID where m.SBM_BILL_ID like 'SBMV%' order by 1");
		// Both units commit even though one fails. The mismatch shows as a warning naming
		// SBMV0002. Its meter header turns E while its bill detail stays P. The matching bill has
		// both its meter header and bill detail set to C.
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\nwarning: Message 90000-90225 [SBMV0002]\n"
				+ "SBM_BILL_ID=SBMV0001 | MTR=C | BILL=C\nSBM_BILL_ID=SBMV0002 | MTR=E | BILL=P\n(2 rows)\n", out);
	}

	/** A canceled segment of a prepaid smart meter account is synced; with the error flag Y a reply COMPLETED still saves the row as C. */
	@Test
	void prepaidSyncAnsweredCompletedIsSaved() throws Exception {
		// The chain runs from account to SA, then to service point, meter configuration and meter.
		// The SA type LT-PRE carries MASTERSA Y, the SA has CMUSTYPE PREPAID, the service point
		// has status C, the meter type 1PHSTSM is listed under the SMTS_PREPAID option, and the
		// segment has status 60.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMUSTYPE', 'PRED')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'PRED')", "insert into CI_WFM (WFM_NAME) values ('SMTS_PREPAID')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SMTS_PREPAID', 'SM1', 1, '1PHSTSM')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('MVVNL')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('MVVNL', 'LT-PRE', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('MVVNL', 'LT-PRE', 'MASTERSA', 1, 'Y')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('3100000001', 'MVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('3200000001', '3100000001', 'MVVNL', 'LT-PRE', '20', "
						+ "DATE '2026-01-01')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('3200000001', 'CMUSTYPE', DATE '2026-01-01', 'PREPAID')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('3300000001', 'C')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('3400000001', '3200000001', '3300000001')",
				"insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('3500000001', '1PHSTSM')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('3600000001', '3500000001')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('3700000001', '3300000001', '3600000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID, CRE_DTTM) values ('380000000001', '3100000001', ' ', TIMESTAMP '2026-12-01 10:00:00')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('390000000001', '380000000001', '3200000001', '60')");
		// The query reads the sync table after the run, so the expected output shows only the row
		// this call saved.
		String out = run("com.norritec.cm.domain.util.CmBillSegAmtSync_Impl", "p0=Y", "setBillSegment=390000000001",
				"sql=select ACCOUNTID, SYNC_STATUS, REMARK, SA_ID, SIBLING_ID from CM_PREPAY_SM_SYNC_CCB_MDM");
		// Exactly one row is saved, and its SIBLING_ID holds the segment's bill id, 380000000001.
		assertEquals("0\nACCOUNTID=3100000001 | SYNC_STATUS=C | REMARK=OK | SA_ID=3200000001 | SIBLING_ID=380000000001\n(1 row)\n", out);
	}
}
