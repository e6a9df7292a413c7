package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A large text column read through an entity, the off-cycle bill generator's adjustment list, the
 * new connection upload's repeated application and day-first date, and columns as wide as what the
 * code writes.
 */
class TextsListsDatesAndWidthsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:textsListsDatesAndWidthsTest");
		// the case type that a new connection application opens (CMNEWCONWSS)
		execute("insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CMNCPORTAL')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('CMNCPORTAL', 'PENDING', 10, 'INIT')");
	}

	/** A CLOB column reads as its text, and a change of another field keeps that text in the row. */
	@Test
	void largeTextColumnReadsAsItsText() throws Exception {
		execute("insert into CM_PAY (MATCH_VAL, ACCT_ID, PAY_AMT, BO_DATA_AREA) values ('TXN-0001', '1000000001', 1200, '<billId>B00000000001</billId>')");
		String out = run("com.norritec.cm.domain.payment.maintObj.CmPayMaintenance", "action=change", "MATCH_VAL=TXN-0001", "PAY_AMT=1300",
				"sql=select PAY_AMT, BO_DATA_AREA from CM_PAY where MATCH_VAL = 'TXN-0001'");
		assertTrue(out.contains("\nBO_DATA_AREA=<billId>B00000000001</billId>\n"), out);
		assertTrue(out.endsWith("PAY_AMT=1300 | BO_DATA_AREA=<billId>B00000000001</billId>\n(1 row)\n"), out);
	}

	/** The generator's read answers its adjustments at adjustmentInfo/adjustmentList: each one's linked GST adjustment is added. */
	@Test
	void offCycleGeneratorsAdjustmentsAreReadWhereItsAddsPutThem() throws Exception {
		execute("insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('GSTADJ')", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('GST')",
				"insert into C1_OFFCYC_BGEN (OFFCYC_BGEN_ID, ACCT_ID, OFFCYC_BGEN_STAT_FLG) values ('8000000001', '1000000001', 'PENDING')");
		for (String n : new String[] { "1", "2" }) {
			execute("insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD) values ('A0000000000" + n + "', '2000000001', 'GSTADJ')",
					"insert into C1_OFFCYC_BGEN_ADJ (ADJ_ID, OFFCYC_BGEN_ID) values ('A0000000000" + n + "', '8000000001')",
					"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD) values ('A0000000001" + n + "', '2000000001', 'GST')",
					"insert into CI_ADJ_CHAR (CHAR_TYPE_CD, ADJ_ID, SEQ_NUM, CHAR_VAL_FK1) values ('CM_ADJID', 'A0000000001" + n + "', 1, 'A0000000000" + n + "')",
					"insert into CI_FT (FT_ID, SA_ID, SIBLING_ID) values ('F0000000001" + n + "', '2000000001', 'A0000000001" + n + "')");
		}
		String out = run("com.norritec.cm.domain.billRevision.CmOffcycleBillProcessForGST_Impl", "p0=GSTADJ",
				"setBusinessObjectKey=C1-OffCycleBillGenerator:offCycleBillGeneratorId=8000000001",
				"sql=select ADJ_ID from C1_OFFCYC_BGEN_ADJ where OFFCYC_BGEN_ID = '8000000001' order by ADJ_ID");
		assertTrue(out.endsWith("ADJ_ID=A00000000001\nADJ_ID=A00000000002\nADJ_ID=A00000000011\nADJ_ID=A00000000012\n(4 rows)\n"), out);
	}

	/**
	 * A line repeating an application loaded before is "already loaded" (B-01) and leaves the good one
	 * staged; a date that doesn't fit MM/DD/YYYY is refused and not staged.
	 */
	@Test
	void newConnectionUploadKeepsTheLoadedApplicationAndRefusesADayFirstDate(@TempDir Path folder) throws Exception {
		Files.createDirectories(folder.resolve("done"));
		Files.writeString(Files.createDirectories(folder.resolve("work")).resolve("nc.csv"), "HEADER\nHEADER\n" + application("NC-0001", "12/31/2026")
				+ application("NC-0001", "12/31/2026") + application("NC-0002", "31/12/2026"));
		String out = run("com.norritec.cm.domain.newConnection.batch.CmNewConnectionCsv", "pendingfileDir=" + folder,
				"inProgressfileDir=" + folder.resolve("work"), "errorfileDir=" + folder, "comPletedfileDir=" + folder.resolve("done"),
				"sql=select 'STAGED ' || APPLICATION_NUMBER || ' ' || WSS_STAT_FLG || ' ' || APPLIED_DT R from CM_NEWCON_WSS union all"
						+ " select 'ERROR ' || APPLICATION_NUMBER || ' ' || ERROR_CODE || ' row ' || ROW_NUM from CM_NC_ERROR_DTL"
						+ " where FILE_NAME = 'nc.csv'");
		assertTrue(out.endsWith("R=STAGED NC-0001 C 2026-12-31 00:00:00\nR=ERROR NC-0001 B-01 row 3\nR=ERROR NC-0002 A-00 row 4\n(3 rows)\n"), out);
	}

	/** A new connection application's line of the upload file (';' separated): number, name, applied date, load. */
	private static String application(String number, String appliedDate) {
		String[] fields = new String[65];
		java.util.Arrays.fill(fields, "");
		fields[1] = "S1";
		fields[4] = number;
		fields[5] = "Ram Lal";
		fields[6] = appliedDate;
		fields[23] = "5";
		fields[64] = "P1";
		return String.join(";", fields) + "\n";
	}

	/** Jhatpat applications are staged as 'Processed Successfully'; audit rows of the listed bill cycles are exported. */
	@Test
	void columnsTakeTheWidthOfWhatTheCodeWrites(@TempDir Path folder) throws Exception {
		execute("insert into CI_CUST_CL (CUST_CL_CD) values ('DOM')");
		Files.createDirectories(folder.resolve("done"));
		Files.writeString(Files.createDirectories(folder.resolve("work")).resolve("jp.csv"),
				"HEADER\nJP-0001;SYSUSER;12/01/2026;Ram Lal;;;;;;;;;;;;DOM;;;;;5\nJP-0002;SYSUSER;12/01/2026;Sita Devi;;;;;;;;;;;;DOM;;;;;5\n");
		String out = run("com.norritec.cm.domain.newConnection.batch.CmNewConnectionJhatpatCsv", "pendingfileDir=" + folder,
				"inProgressfileDir=" + folder.resolve("work"), "errorfileDir=" + folder, "comPletedfileDir=" + folder.resolve("done"),
				"sql=select APP_ID, STATUS, WSS_STATUS from CM_NC_MOB_STG order by 1");
		assertTrue(out.endsWith("APP_ID=JP-0001 | STATUS=C | WSS_STATUS=Processed Successfully\n"
				+ "APP_ID=JP-0002 | STATUS=C | WSS_STATUS=Processed Successfully\n(2 rows)\n"), out);

		String columns = "insert into CM_AUDIT_TBL (AUDIT_KEY, DISCOMID, CONSUMERNUMBER, USER_ID, BILL_CYCLE_FLG, STATUS_FLG) values ";
		execute(columns + "('AUD001', 'D1', '1000000001', 'SYSUSER', 'PVMN', 'P')", columns + "('AUD002', 'D1', '1000000002', 'SYSUSER', 'DVMN', 'P')");
		out = run("com.norritec.cm.domain.batch.CmNonSbm", "NSBMFilePath=" + folder, "PerNSBMFileName=PER", "MeterNSBMFileName=MTR",
				"sql=select AUDIT_KEY, STATUS_FLG from CM_AUDIT_TBL order by 1");
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\nAUDIT_KEY=AUD001 | STATUS_FLG=C\nAUDIT_KEY=AUD002 | STATUS_FLG=C\n(2 rows)\n", out);
	}
}
