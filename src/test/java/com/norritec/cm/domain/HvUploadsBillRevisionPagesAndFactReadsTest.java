package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The HV meter reading uploads (sheet and CSV), the correction note and adjustment amount pages of a bill revision, and the
 * to do algorithm of a bill revision fact whose read fails.
 */
class HvUploadsBillRevisionPagesAndFactReadsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:hvUploadsBillRevisionPagesAndFactReadsTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'HV-2', 'E')");
		for (String n : new String[] { "1", "2", "3" }) {
			execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('881000000" + n + "', 'PVVNL')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('881001000" + n + "', '881000000" + n
							+ "', 'PVVNL', 'HV-2', '20')",
					"insert into CI_SP (SP_ID) values ('881002000" + n + "')",
					"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('881003000" + n + "', '881001000" + n + "', '881002000" + n + "')",
					"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('881004000" + n + "', 'HV88BDG" + n + "')",
					"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('881005000" + n + "', '881004000" + n + "')",
					"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('881006000" + n + "', '881002000" + n + "', '881005000"
							+ n + "')");
		}
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8810000009', 'PVVNL')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	private static void sheet(Path file, Object[][] rows) throws Exception {
		try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(file)) {
			XSSFSheet sheet = book.createSheet();
			sheet.createRow(0).createCell(0).setCellValue("ACCT_ID");
			for (int i = 0; i < rows.length; i++) {
				if (rows[i] == null) {
					continue;
				}
				XSSFRow row = sheet.createRow(i + 1);
				for (int j = 0; j < rows[i].length; j++) {
					if (rows[i][j] instanceof Number) {
						row.createCell(j).setCellValue(((Number) rows[i][j]).doubleValue());
					} else {
						row.createCell(j).setCellValue((String) rows[i][j]);
					}
				}
			}
			book.write(out);
		}
	}

	/** A digit-only account id that the sheet holds as a number (8810000001) finds its meter: its reading is stored. */
	@Test
	void hvSheetReadsAnAccountIdHeldAsANumber(@TempDir Path folder) throws Exception {
		sheet(folder.resolve("hv.xlsx"), new Object[][] { { 8810000001L, "KWH", "T1", "10-12-2026.10.00.00", 1, 120 } });
		String out = run("com.norritec.cm.domain.batch.hv.CmHVUploadExcel", "filePath=" + folder,
				"sql=select BADGE_NBR, UOM_CD, REG_READING from CM_HV_MTR where BADGE_NBR = 'HV88BDG1'");
		assertTrue(out.endsWith(": 1 units processed, 1 committed, 0 in error\nBADGE_NBR=HV88BDG1 | UOM_CD=KWH | REG_READING=120.0\n(1 row)\n"), out);
	}

	/** An account with no meter (8810000009) and an empty row are passed over: the reading of the row after them is stored. */
	@Test
	void hvSheetGoesOnPastAnAccountWithoutMeterAndAnEmptyRow(@TempDir Path folder) throws Exception {
		sheet(folder.resolve("hv.xlsx"), new Object[][] { { "8810000009", "KWH", "T1", "10-12-2026.10.00.00", 1, 50 }, null,
				{ "8810000002", "KWH", "T1", "10-12-2026.11.00.00", 1, 880 } });
		String out = run("com.norritec.cm.domain.batch.hv.CmHVUploadExcel", "filePath=" + folder,
				"sql=select BADGE_NBR, UOM_CD, REG_READING from CM_HV_MTR where BADGE_NBR = 'HV88BDG2'");
		assertTrue(out.endsWith(": 1 units processed, 1 committed, 0 in error\nBADGE_NBR=HV88BDG2 | UOM_CD=KWH | REG_READING=880.0\n(1 row)\n"), out);
	}

	/** A CSV row whose read date can't be read (2026/12/10) stores no reading; the other row keeps its own date. */
	@Test
	void hvCsvStoresNoReadingUnderAnUnreadableDate(@TempDir Path folder) throws Exception {
		Files.writeString(folder.resolve("hv.csv"), "8810000003,KWH,T1,10-12-2026,1,300\n8810000003,KVAH,T1,2026/12/10,2,400\n");
		String out = run("com.norritec.cm.domain.batch.hv.CmHvUploadCsv", "filePath=" + folder,
				"sql=select UOM_CD, READ_DTTM, REG_READING from CM_HV_MTR where BADGE_NBR = 'HV88BDG3'");
		assertTrue(out.contains(": 1 units processed, 1 committed, 0 in error\n")
				&& out.endsWith("\nUOM_CD=KWH | READ_DTTM=2026-12-10 12:00:00 | REG_READING=300\n(1 row)\n"), out);
	}

	/** The correction note of a bill id that no bill has is the message "correction note not found" (90000-90141). */
	@Test
	void correctionNoteOfAnUnknownBillGivesItsMessage() throws Exception {
		String out = run("com.norritec.cm.domain.billRevision.CMCorrectionNote", "action=read", "BILL_ID=881099999999");
		assertTrue(out.contains("90000-90141") && !out.contains("NullPointerException"), out);
	}

	/** A revision whose account has no active electric agreement has no adjustment amount. */
	@Test
	void adjustmentAmountOfARevisionWithoutActiveAgreementIsEmpty() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8810000008', 'PVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('8810010008', '8810000008', 'PVVNL', 'HV-2', '70')",
				"insert into CM_BR (BR_ID, ACCT_ID, REVISION_BILL_ID, REVISED_BILL_ID) values ('BR8808', '8810000008', '881000000082', '881000000081')");
		assertEquals("0\nBR_ADJ_AMT=null\n", run("com.norritec.cm.domain.billRevision.CmGetAdjustAmntForBRAcct", "action=read", "BR_ID=BR8808"));
	}

	/** A fact that its business object can't read stops the to do algorithm with the read's message (11001-211), not a null pointer. */
	@Test
	void toDoAlgorithmPassesOnTheFactReadError() throws Exception {
		execute("insert into F1_BUS_OBJ (BUS_OBJ_CD) values ('CM_BILLREVISION')");
		String out = run("com.norritec.cm.domain.billRevision.CmAssignToDoEntryGenericForBOLifeCycleAlgComp_Impl", "p0=TD", "p1=F1_DFLT", "p2=UG",
				"p3=1", "p4=90000", "setBusinessObject=CM_BILLREVISION", "setBusinessObjectKey=CM_BILLREVISION:factId=881040404040");
		assertTrue(out.contains("11001-211 [CM_BILLREVISION, 881040404040]"), out);
	}
}
