/*
 * Checks two jobs through the batch-mode runner against a shared in-memory H2 database. The shared
 * reference rows include user SYSUSER, service types E and M, division PVVNL, unit KWH, reader
 * remark OK, read source SBM, the SBMLPC option name and the SA type PV-LPSC. The first test runs
 * the non-SBM extract on one audit row and reads the meter file it writes into a temp folder. The
 * second stages two SBM bills that share one service point and meter. It then lists every PV-LPSC
 * agreement with its staged adjustment, if any.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The non-SBM extract's meter file rows carry the meter record's name, and the SBM upload stages no late-charge
 * adjustment (nor an LPSC agreement) for a bill whose late-charge amounts are all zero.
 */
class SbmMeterFileRowsAndZeroLateChargesTest {

	/**
	 * Runs before both tests, so each test inserts only its own rows.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Set before the first rows call so that the inserts and both runs use the same database.
		System.setProperty("host.db.url", "jdbc:h2:mem:sbmMeterFileRowsAndZeroLateChargesTest");
		// PV-LPSC is typed with service type M and SUB_SA_SW N. The second test's query looks for
		// agreements of exactly this type.
		rows("insert into SC_USER (USER_ID) values ('SYSUSER'); insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('M');"
				+ "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL'); insert into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KWH', 'N');"
				+ "insert into CI_READER_REM (READER_REM_CD) values ('OK'); insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('SBM');"
				+ "insert into CI_WFM (WFM_NAME) values ('SBMLPC');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'PV-LPSC', 'M', 'N')");
	}

	/**
	 * Statements are split on every semicolon, so no string literal passed here may contain one,
	 * or the statement would be cut in two.
	 */
	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** The meter row of an audit row starts with syncConsumerMeterModemData, as the meter file's header does. */
	@Test
	void meterFileRowsCarryTheMeterRecordName(@TempDir Path folder) throws Exception {
		// The audit row has status P and bill cycle PVMN for consumer 5700000001.
		rows("insert into CM_AUDIT_TBL (AUDIT_KEY, DISCOMID, CONSUMERNUMBER, USER_ID, BILL_CYCLE_FLG, STATUS_FLG, NAME, PREMISESID, BADGENUMBER, SERIALNUMBER) "
				+ "values ('AUD1', 'PVVNL', '5700000001', 'SYSUSER', 'PVMN', 'P', 'Asha Devi', '5700000002', 'BDG57', 'SN57')");
		// The job gets only the name prefixes PER and MTR, so the files are searched for by prefix
		// below.
		assertTrue(run("com.norritec.cm.domain.batch.CmNonSbm", "batchCode=CMNSBM", "NSBMFilePath=" + folder, "PerNSBMFileName=PER",
				"MeterNSBMFileName=MTR").contains("1 units processed, 1 committed, 0 in error\n"));
		// The meter file's full name is not known in advance, only its prefix.
		Path meterFile;
		// try-with-resources closes the directory stream that Files.list opens. orElseThrow fails
		// the test if no file starts with MTR.
		try (Stream<Path> files = Files.list(folder)) {
			meterFile = files.filter(f -> f.getFileName().toString().startsWith("MTR")).findFirst().orElseThrow();
		}
		List<String> lines = Files.readAllLines(meterFile);
		// Three lines are expected. The first is not checked, the second is the header and the
		// third is the audit row's data.
		assertEquals(3, lines.size(), lines.toString());
		assertTrue(lines.get(1).startsWith("syncConsumerMeterModemData;DiscomId;"), lines.get(1));
		// The data line's values come in this order: discom, consumer number, premises, then the
		// value 2, then the serial number before the badge.
		assertTrue(lines.get(2).startsWith("syncConsumerMeterModemData;PVVNL;5700000001;5700000002;2;SN57;BDG57;"), lines.get(2));
	}

	/** A bill whose six late-charge amounts are 0 stages no adjustment and makes no LPSC agreement; 12 + 3.5 stages one of 15.5. */
	@Test
	void zeroLateChargesStageNoAdjustment(@TempDir Path folder) throws Exception {
		// Both accounts' agreements attach to the same service point 5800000003. Meter BDG58 has
		// one KWH register read at 100, under meter read 5800000041, which both meter headers
		// name.
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('5800000001', 'PVVNL'), ('5800000101', 'PVVNL');"
				+ "insert into CI_PREM (PREM_ID) values ('5800000002'); insert into CI_SP (SP_ID, PREM_ID) values ('5800000003', '5800000002');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('5800000004', '5800000001', '20'), ('5800000104', '5800000101', '20');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5800000005', '5800000004', '5800000003'), ('5800000105', '5800000104', '5800000003');"
				+ "insert into CI_MTR (MTR_ID, BADGE_NBR) values ('5800000011', 'BDG58'); insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('5800000021', '5800000011');"
				+ "insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, READ_SEQ) values ('5800000031', '5800000021', '5800000011', 'KWH', 1);"
				+ "insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('5800000041', '5800000021', TIMESTAMP '2026-11-10 10:00:00');"
				+ "insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('5800000051', '5800000041', '5800000031', 100)");
		// Each entry holds a key suffix, an account, the two amounts written into LPC_AMT and
		// SBMLPC_AMT, and the agreement. The other four late-charge columns are always 0, so bill
		// 1 is all zeros and bill 2 sums to 12 + 3.5 = 15.5.
		String[][] bills = { { "1", "5800000001", "0, 0", "5800000004" }, { "2", "5800000101", "12, 3.5", "5800000104" } };
		StringBuilder sql = new StringBuilder();
		for (String[] b : bills) {
			// The ids become SBM5801 and SBM5802. The suffix also sets the upload hour (11 or 12),
			// the read minute (08:01 or 08:02) and SBM_MR_ID.
			String id = "SBM580" + b[0];
			// Each bill's block starts with a semicolon, so the string begins with one extra,
			// which is cut off below.
			sql.append(";insert into CM_SBM_HDR (SBM_BILL_ID, UPLOAD_DTTM, ACCT_ID, CIS_DIVISION, SA_ID, SP_ID, STCODE, TARIFF_CATEG, BOOK_NO, DIVISION, SDO, "
					+ "PREV_CCB_BILL_ID, MACHINE_ID, TOT_SL_KW, SBM_BILL_DTTM) values ('" + id + "', TIMESTAMP '2026-12-14 1" + b[0] + ":00:00', '" + b[1]
					+ "', 'PVVNL', '" + b[3] + "', '5800000003', '10', 'LMV1', 'BK1', 'DIV1', 'SDO1', ' ', 'M1', 2, TIMESTAMP '2026-12-14 09:00:00');"
					+ "insert into CM_SBM_BILL_DTL (SBM_BILL_ID, STATUS_SBM_FLG, LPC_AMT, SBMLPC_AMT, LPC_CUR_AMT, SBMLPC_CUR_AMT, LPC_PREV_AMT, SBMLPC_PREV_AMT) "
					+ "values ('" + id + "', 'P', " + b[2] + ", 0, 0, 0, 0);"
					+ "insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, CCB_MR_ID, MTR_READ_DTTM, SBMMTR_STATUS, BILLED_UOM, STATUS_SBM_FLG) values ('"
					+ id + "', 'BDG58', " + b[0] + ", '5800000041', TIMESTAMP '2026-12-14 08:0" + b[0] + ":00', 'OK', 'KWH', 'P');"
					+ "insert into CM_SBM_MTR_DTL (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, SEQ_NO, UOM, PRE_MR, CUR_MR) values ('" + id + "', 'BDG58', " + b[0]
					+ ", 1, 'KWH', 100, 110);insert into CM_SBM_SITE_INFO (SBM_BILL_ID) values ('" + id + "')");
		}
		// substring(1) drops the leading semicolon. Otherwise the split would yield an empty first
		// statement.
		rows(sql.substring(1));
		// The left join keeps a PV-LPSC agreement even when it has no staged adjustment.
		String out = run("com.norritec.cm.domain.batch.CmSbmDataUploadToStage", "batchCode=CMSBMUP", "processDate=2026-12-14", "filePath=" + folder,
				"featureConfName=SBMLPC", "sql=select s.ACCT_ID, u.ADJ_AMT from CI_SA s left join CI_ADJ_STG_UP u on u.SA_ID = s.SA_ID "
						+ "where s.SA_TYPE_CD = 'PV-LPSC' order by 1");
		// Only account 5800000101 gets a PV-LPSC agreement, with one staged adjustment of 15.5.
		// Account 5800000001 has no agreement of that type, so it shows no row at all, yet both
		// units still commit.
		assertTrue(out.endsWith("2 units processed, 2 committed, 0 in error\nACCT_ID=5800000101 | ADJ_AMT=15.5\n(1 row)\n"), out);
	}
}
