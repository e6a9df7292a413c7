/*
 * Runs a bill cycle page, an SBM file upload job, a GIS job and a rate algorithm through
 * BatchModeTest.run, against rows seeded with BatchModeTest.execute. Pages take action= and field
 * arguments, with list rows written as list.NAME.index.FIELD. Algorithms take p0, p1, ... and
 * setXxx= arguments. Results are checked either from the printed output, from sql= rows, or, for
 * the algorithm, from log messages caught by a handler on its logger.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A bill cycle's binder details on the project's page over it, an SBM payment of an 18-character bill id, a GIS row's
 * remark, and a calculation header's lines given to a rate component algorithm, through the runner.
 */
class BinderDetailsWidthsAndCalculationLinesTest {

	@BeforeAll
	static void database() throws Exception {
		// Gives this class its own in-memory H2 database.
		System.setProperty("host.db.url", "jdbc:h2:mem:binderDetailsWidthsAndCalculationLinesTest");
	}

	/** The page's CM_BINDER_DETAILS is the extension's list, not the bill cycle's schedules: read, then changed. */
	@Test
	void billCycleBinderDetailsAreReadAndChanged() throws Exception {
		// Bill cycle B101 has one schedule and one binder detail row, URBAN / M.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('B101')",
				"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('B101', DATE '2026-12-01', DATE '2026-12-12')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, CATEGORY, BINDER_TYPE) values ('B101', 'URBAN', 'M')");
		String page = "com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBindetDetailMaintenance";
		// The read prints the list rows as list.CM_BINDER_DETAILS.0.FIELD=value lines.
		String read = run(page, "action=read", "BILL_CYC_CD=B101");
		assertTrue(read.startsWith("0\n") && read.contains("list.CM_BINDER_DETAILS.0.BILL_CYC_CD=B101\n"
				+ "list.CM_BINDER_DETAILS.0.CATEGORY=URBAN\nlist.CM_BINDER_DETAILS.0.BINDER_TYPE=M\n"), read);
		// Sends row 0 with action flag C and CATEGORY RURAL but no BINDER_TYPE. The test expects
		// one row afterwards, still M: the existing row is changed, not a second one added.
		String out = run(page, "action=change", "BILL_CYC_CD=B101", "list.CM_BINDER_DETAILS.0.actionFlag=C", "list.CM_BINDER_DETAILS.0.BILL_CYC_CD=B101",
				"list.CM_BINDER_DETAILS.0.CATEGORY=RURAL", "sql=select BILL_CYC_CD, CATEGORY, BINDER_TYPE from CM_BINDER_DETAIL");
		assertTrue(out.startsWith("0\n") && out.endsWith("BILL_CYC_CD=B101 | CATEGORY=RURAL | BINDER_TYPE=M\n(1 row)\n"), out);
	}

	/** A file whose bill id is 18 characters, with a payment, loads: the payment detail takes the bill id. */
	@Test
	void sbmPaymentOfAnEighteenCharacterBillIdLoads(@TempDir Path folder) throws Exception {
		// A shared query tail over H2's INFORMATION_SCHEMA. The two inserts below use it to copy
		// every column of the five SBM tables into the field metadata, each nullable and typed
		// CHAR 30.
		String tables = " from INFORMATION_SCHEMA.COLUMNS where TABLE_SCHEMA = 'CISADM' and TABLE_NAME in "
				+ "('CM_SBM_PAY_DTL', 'CM_SBM_LOG', 'CM_SBM_HDR', 'CM_SBM_BILL_DTL', 'CM_SBM_MTR_HDR')";
		// The rows that follow chain account 1000000001 through its agreement, service point,
		// meter history and configuration to meter BDG001 and a KWH register, matching the badge
		// in the file.
		execute("insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SBM_ENT_MAP', 'UPIV', 50, 'IV')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SBM_ENT_MAP', 'UPKY', 45, 'KEY')",
				"insert into CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, NULLABLE_SW) select TABLE_NAME, COLUMN_NAME, 'Y'" + tables,
				"insert into CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, FLD_PRECISION, FLD_SCALE) select distinct COLUMN_NAME, 'CHAR', '30', 0" + tables,
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD) values ('PC001', 'B101')",
				"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('1000000001', 'B101')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('1100000001', '1000000001', '20')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('1200000001', '1100000001', '1300000001')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('1400000001', '1300000001', '1500000001')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('1500000001', '1600000001')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('1600000001', 'BDG001')",
				"insert into CI_REG (REG_ID, MTR_ID, UOM_CD, TOU_CD, READ_SEQ) values ('1700000001', '1600000001', 'KWH', ' ', 1)");
		// Builds one record of 140 comma-separated fields, all empty except the indexes set below.
		// Index 6 matches pre-check PC001, index 7 is the 18-character bill id "SBM" + "20261214"
		// + "0000001", and index 38 is the meter badge.
		String[] field = new String[140];
		java.util.Arrays.fill(field, "");
		field[1] = "B101";
		field[3] = "1000000001";
		field[5] = field[8] = field[50] = "14/12/2026 10:00:00";
		field[6] = "PC001";
		field[7] = "SBM202612140000001";
		field[10] = "01/11/2026";
		field[11] = "30/11/2026";
		field[12] = "150";
		field[32] = field[37] = "1000.00";
		field[38] = "BDG001";
		field[57] = "500";
		// The file is written into the work folder, which is passed as inProgressfileDir. Its
		// first line is an 11-field header.
		Files.writeString(Files.createDirectories(folder.resolve("work")).resolve("sbm18.dat"),
				"PVVNL,,,BATCH01,,1,MACH01,,SDO1,DIV1,GRP1\n" + String.join(",", field) + "\n");
		// The completed folder is created up front, because the job is only given its path.
		String out = run("com.norritec.cm.domain.sbm.upload.batch.CmSBMDataUploadBatchRevisedUltra", "dCryptSwitch=OFF", "version=1",
				"pendingfileDir=" + folder, "inProgressfileDir=" + folder.resolve("work"), "errorfileDir=" + folder, "comPletedfileDir="
						+ Files.createDirectories(folder.resolve("done")),
				"sql=select SBM_BILL_ID, SBM_PAY_ID, STATUS_SBM_FLG from CM_SBM_PAY_DTL");
		// The 18-character id is expected whole in both SBM_BILL_ID and SBM_PAY_ID, with status P.
		assertTrue(out.endsWith("SBM_BILL_ID=SBM202612140000001 | SBM_PAY_ID=SBM202612140000001 | STATUS_SBM_FLG=P\n(1 row)\n"), out);
	}

	/** A GIS row whose person id matches no person is marked C with the job's 97-character remark. */
	@Test
	void gisRowWithoutAMatchingPersonIsMarked() throws Exception {
		// GIS0001 and GIS0002 differ only in legacy account, 901 against 902. The one person id
		// number contains 902, not 901.
		execute("insert into CM_GIS_DATA (GISID, SUBSTATIONCODE, BINDERNUMBER, LEGACY_ACCOUNTNUMBER, GROUPCODE, SUBDIVCODE_CCB, GIS_STATUS)"
				+ " values ('GIS0001', 'SS01', '678', '901', 'G1', 12345, 'S'), ('GIS0002', 'SS01', '678', '902', 'G1', 12345, 'S')",
				"insert into CI_PER_ID (PER_ID, ID_TYPE_CD, PER_ID_NBR) values ('2000000001', 'LEGACTNO', '12345ABC678902')",
				"insert into CI_ACCT_PER (ACCT_ID, PER_ID) values ('2100000001', '2000000001')", "insert into CI_ACCT (ACCT_ID) values ('2100000001')");
		String out = run("com.norritec.cm.domain.gis.nc.batch.CmGisToCCB", "SDO=SDO", "processDate=2026-12-14",
				"sql=select GIS_STATUS, REMARKS from CM_GIS_DATA where GISID = 'GIS0001'");
		assertTrue(out.endsWith("GIS_STATUS=C | REMARKS=GIS Combination of SUBDIVCODE_CCB,BINDERNUMBER,LEGACY_ACCOUNTNUMBER should be insert into in CCB.\n"
				+ "(1 row)\n"), out);
	}

	/** The header's lines RC 10 and RC 20 (rate components of 100 and 50) over 3 months: (100 + 50) / 3 = 50. */
	@Test
	void rebateOnRateReadsTheCalculationHeadersLines() throws Exception {
		// Rate LMV1 has components 10 and 20 worth 100 and 50. The calculation lines hold 300 and
		// 150 for them, and the service quantity MONTHS is 3, so the expected total is (100 + 50)
		// / 3 = 50.
		execute("insert into CI_RC (RS_CD, EFFDT, RC_SEQ, VALUE_AMT) values ('LMV1', DATE '2026-01-01', 10, 100), ('LMV1', DATE '2026-01-01', 20, 50)",
				"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, RS_CD, EFFDT, CURRENCY_CD) values ('420000000001', 1, 'LMV1', DATE '2026-01-01', 'INR')",
				"insert into CI_BSEG_CALC_LN (BSEG_ID, HEADER_SEQ, SEQNO, RC_SEQ, CALC_AMT) values ('420000000001', 1, 1, 10, 300), ('420000000001', 1, 2, 20, 150)",
				"insert into CI_BSEG_SQ (BSEG_ID, UOM_CD, TOU_CD, SQI_CD, INIT_SQ) values ('420000000001', ' ', ' ', 'MONTHS', 3)");
		// Catches the messages the algorithm logs under its class name; level INFO lets its info
		// messages through.
		Logger logger = Logger.getLogger("com.norritec.cm.domain.rate.CmSetNewRebateOnRateAlgoComp_Impl");
		List<String> logged = new ArrayList<String>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		logger.setLevel(Level.INFO);
		logger.addHandler(handler);
		try {
			// p0 lists the component sequences 10 and 20, p1 names the quantity MONTHS, and both
			// set arguments point at bill segment 420000000001.
			assertTrue(run("com.norritec.cm.domain.rate.CmSetNewRebateOnRateAlgoComp_Impl", "p0=10,20", "p1=MONTHS",
					"setBillSegmentCalcHeaderAndLineData=BSEG_ID=420000000001", "setBillSegmentServiceQuantityData=BSEG_ID=420000000001").startsWith("0\n"));
		} finally {
			// Removing the handler in finally keeps it off the logger even when the run fails.
			logger.removeHandler(handler);
		}
		// The expected text is kept exactly as logged, including the missing space between the two
		// parts and the padded "50".
		assertTrue(logged.contains("RC component 1 value is:100RC component 2 value is: 50"), logged.toString());
		// The total is expected as the last message logged.
		assertEquals("total amount to be set:  50", logged.get(logged.size() - 1));
	}
}
