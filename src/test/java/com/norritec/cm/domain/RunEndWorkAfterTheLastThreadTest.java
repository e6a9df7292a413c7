/*
 * Runs six batch jobs on two threads through the batch runner and checks that each finishes as a
 * single run would. The staging jobs must leave every row in history with flag C, the file jobs
 * every account or meter in their output files, and each job one new run record. The outer class
 * uses one in-memory database for the GIS and multipoint jobs; the nested SiblingJobs class
 * switches to a second database before its four tests. Each test seeds three numbered rows per
 * table under an id prefix of its own (71… up to 76…), runs the job and compares the printed unit
 * counts, query rows and file contents.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs whose threads share the run's end work (closing the shared files, archiving the staging rows, the run record) do it
 * once, after the last thread's units: a run on several threads leaves what a run on one thread leaves.
 */
class RunEndWorkAfterTheLastThreadTest {

	@BeforeAll
	static void database() throws Exception {
		// SiblingJobs overrides this URL for its own tests; only the two outer tests use this
		// database.
		System.setProperty("host.db.url", "jdbc:h2:mem:runEndWorkAfterTheLastThreadTest");
		// The run records checked below show this moment as BATCH_BUS_DT 20261214:10:00:00.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		// Cleared once both the outer and the nested tests are done, so later test classes do not
		// inherit the fixed value.
		System.clearProperty("host.system.datetime");
	}

	/** Three new connections on two threads: the second thread's two rows are in both GIS files too. */
	@Test
	void gisFilesOfTwoThreadsHoldEveryConnection(@TempDir Path folder) throws Exception {
		// The division, the service type with its ENG description, the LT-DOM type, collection
		// class RES and the SAACT-DT characteristic type are shared by the three accounts below.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SVC_TYPE_L (SVC_TYPE_CD, LANGUAGE_CD, DESCR) values ('E', 'ENG', 'Electric')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
				"insert into CI_COLL_CL (COLL_CL_CD) values ('RES')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SAACT-DT', 'ADV')");
		// Pass n builds person 710000000n, account 710100000n and agreement 710200000n; for n = 2
		// these are 7100000002, 7101000002 and 7102000002.
		for (String n : new String[] { "1", "2", "3" }) {
			// The SAACT-DT characteristic dates each agreement 2026-12-14, the same day as
			// processDate below.
			execute("insert into CI_PER (PER_ID) values ('710000000" + n + "')",
					"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('710000000" + n + "', 1, 'Person " + n + "', 'Y')",
					"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('710000000" + n + "', '710100000" + n + "', 'Y')",
					"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, COLL_CL_CD) values ('710100000" + n + "', 'PVVNL', 'RES')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('710200000" + n + "', '710100000" + n
							+ "', 'PVVNL', 'LT-DOM', '20')",
					"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('710200000" + n + "', 'SAACT-DT', DATE '2026-12-14', '2026-12-14')");
		}
		// Both output files are written into the JUnit temporary folder, which is removed after
		// the test.
		String out = run("com.norritec.cm.domain.batch.CmNewCustDetForGis", "threadCount=2", "processDate=2026-12-14", "OutputFilePath=" + folder,
				"OutputConsumerDetailsFileName=c.txt", "OutputMeterDetailsFileName=m.txt");
		assertTrue(out.endsWith("3 units processed, 3 committed, 0 in error\n"), out);
		// Each file is read whole only after run returns, so the check sees the lines of every
		// thread.
		for (String file : new String[] { "c.txt", "m.txt" }) {
			String lines = Files.readString(folder.resolve(file));
			for (String n : new String[] { "1", "2", "3" }) {
				// The semicolons on both sides keep the account id from matching part of a longer
				// field.
				assertTrue(lines.contains(";710100000" + n + ";PVVNL;NEW;"), file + ": " + lines);
			}
		}
	}

	/** Three meter rows on two threads: each is archived as staged (C) once all are staged, and the run is recorded once. */
	@Test
	void multipointStagingOfTwoThreadsIsArchivedOnceAfterAllRows() throws Exception {
		// RADIUS is the meter read source that all three staging rows name.
		execute("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('RADIUS')");
		for (String n : new String[] { "1", "2", "3" }) {
			// Meter 720000000n has badge MP-n and one KWH register; its staging row is pending (P)
			// with CE_KWH n00, so 100, 200 and 300.
			execute("insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD) values ('720000000" + n + "', 'MP-" + n + "', 'S-" + n + "', 'LNT')",
					"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('720000001" + n + "', '720000000" + n + "', 1, 'KWH', ' ')",
					"insert into CM_MTR_RD_MULTIPOINT_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE, CE_KWH, MR_STATUS_FLG,"
							+ " CRE_DTTM) values ('MP-" + n + "', 'S-" + n + "', 'LNT', '2026-12-10 10:00:00', 'RADIUS', '60', " + n
							+ "00, 'P', TIMESTAMP '2026-12-10 11:00:00')");
		}
		// The query unions history rows (H), rows left in staging (S) and run records (R) into one
		// three-column listing; order by 1, 2 sorts H, then R, then S, each by badge or batch
		// code.
		String out = run("com.norritec.cm.domain.batch.CmUploadToStgMultiPointMtr", "threadCount=2", "processDate=2026-12-14",
				"sql=select 'H' T, BADGE_NBR B, MR_STATUS_FLG F from CM_MTR_RD_MULTIPOINT_STG_HIST union all select 'S', BADGE_NBR, MR_STATUS_FLG"
						+ " from CM_MTR_RD_MULTIPOINT_STG union all select 'R', BATCH_CD, BATCH_BUS_DT from CM_BATCH_RUN order by 1, 2");
		// No S line appears, so staging is empty: all three badges are in history with C, and
		// CM_BATCH_RUN holds exactly one record, for this job.
		assertEquals("0\nbatch run 1: 3 units processed, 3 committed, 0 in error\nT=H | B=MP-1 | F=C\nT=H | B=MP-2 | F=C\nT=H | B=MP-3 | F=C\n"
				+ "T=R | B=CmUploadToStgMultiPointMtr | F=20261214:10:00:00\n(4 rows)\n", out);
	}

	/**
	 * The other uploads and files whose threads shared the run's end work, on a database of their own: the case above reads every
	 * run record, and the GIS case adds the service type E that the disconnections need too.
	 */
	@Nested
	class SiblingJobs {

		@BeforeAll
		static void database() {
			System.setProperty("host.db.url", "jdbc:h2:mem:runEndWorkAfterTheLastThreadSiblingJobsTest");
		}

		/** Three meter reads on two threads: each is archived as staged (C) once all are staged, and the run is recorded once. */
		@Test
		void meterReadStagingOfTwoThreadsIsArchivedOnceAfterAllRows() throws Exception {
			// Each staging test here uses its own read source, meter ids and badge prefix (ST-,
			// NT-), so the four tests do not clash in their shared database whatever their order.
			execute("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('MDAS')");
			for (String n : new String[] { "1", "2", "3" }) {
				// Unlike the other two staging tables, CM_MTR_RD_STG rows also carry an ACCT_ID,
				// here 730010000n.
				execute("insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD) values ('730000000" + n + "', 'ST-" + n + "', 'SST-" + n + "', 'LNT')",
						"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('730000001" + n + "', '730000000" + n + "', 1, 'KWH', ' ')",
						"insert into CM_MTR_RD_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE, CE_KWH, MR_STATUS_FLG, CRE_DTTM,"
								+ " ACCT_ID) values ('ST-" + n + "', 'SST-" + n + "', 'LNT', '2026-12-10 10:00:00', 'MDAS', '60', " + n
								+ "00, 'P', TIMESTAMP '2026-12-10 11:00:00', '730010000" + n + "')");
			}
			// The run record query is limited to this job's BATCH_CD, since the other sibling
			// tests add CM_BATCH_RUN rows to the same database.
			String out = run("com.norritec.cm.domain.batch.CmUploadToStg", "threadCount=2", "processDate=2026-12-14",
					"sql=select 'H' T, BADGE_NBR B, MR_STATUS_FLG F from CM_MTR_RD_STG_HIST union all select 'S', BADGE_NBR, MR_STATUS_FLG"
							+ " from CM_MTR_RD_STG union all select 'R', BATCH_CD, BATCH_BUS_DT from CM_BATCH_RUN where BATCH_CD = 'CmUploadToStg' order by 1, 2");
			assertEquals("0\nbatch run 1: 3 units processed, 3 committed, 0 in error\nT=H | B=ST-1 | F=C\nT=H | B=ST-2 | F=C\nT=H | B=ST-3 | F=C\n"
					+ "T=R | B=CmUploadToStg | F=20261214:10:00:00\n(4 rows)\n", out);
		}

		/** Three net meter reads on two threads: each is archived as staged (C) once all are staged, and the run is recorded once. */
		@Test
		void netMeterStagingOfTwoThreadsIsArchivedOnceAfterAllRows() throws Exception {
			execute("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('TRUST')");
			for (String n : new String[] { "1", "2", "3" }) {
				execute("insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD) values ('740000000" + n + "', 'NT-" + n + "', 'SNT-" + n + "', 'LNT')",
						"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('740000001" + n + "', '740000000" + n + "', 1, 'KWH', ' ')",
						"insert into CM_MTR_RD_NET_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE, CE_KWH, MR_STATUS_FLG,"
								+ " CRE_DTTM) values ('NT-" + n + "', 'SNT-" + n + "', 'LNT', '2026-12-10 10:00:00', 'TRUST', '60', " + n
								+ "00, 'P', TIMESTAMP '2026-12-10 11:00:00')");
			}
			// Filtered to CmUploadToStgNetMtr for the same reason as the meter read query above.
			String out = run("com.norritec.cm.domain.batch.CmUploadToStgNetMtr", "threadCount=2", "processDate=2026-12-14",
					"sql=select 'H' T, BADGE_NBR B, MR_STATUS_FLG F from CM_MTR_RD_NET_STG_HIST union all select 'S', BADGE_NBR, MR_STATUS_FLG"
							+ " from CM_MTR_RD_NET_STG union all select 'R', BATCH_CD, BATCH_BUS_DT from CM_BATCH_RUN where BATCH_CD = 'CmUploadToStgNetMtr'"
							+ " order by 1, 2");
			assertEquals("0\nbatch run 1: 3 units processed, 3 committed, 0 in error\nT=H | B=NT-1 | F=C\nT=H | B=NT-2 | F=C\nT=H | B=NT-3 | F=C\n"
					+ "T=R | B=CmUploadToStgNetMtr | F=20261214:10:00:00\n(4 rows)\n", out);
		}

		/** The one unit of disconnections runs on the second thread: its rows are in the file, and the run is recorded once. */
		@Test
		void disconnectionFileOfTwoThreadsHoldsEveryAccount(@TempDir Path folder) throws Exception {
			// Gives the job an earlier run record, number 0 from 2026-12-01; the query below
			// expects a second record, number 1, beside it.
			execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
					"insert into CM_BATCH_RUN (BATCH_CD, BATCH_NBR, FROM_DT) values ('CMDISC', 0, '2026-12-01')");
			// Each service point has SP_SRC_STATUS_FLG D, and its link to agreement 750200000n
			// stops at 10:00 on day 4 + n: n = 1 gives 2026-12-05 and n = 3 gives 2026-12-07, all
			// after the seeded 2026-12-01 and before processDate 2026-12-14.
			for (String n : new String[] { "1", "2", "3" }) {
				execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('750100000" + n + "', 'PVVNL')",
						"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('750200000" + n + "', '750100000" + n
								+ "', 'PVVNL', 'LT-DOM', '20')",
						"insert into CI_SP (SP_ID, SP_SRC_STATUS_FLG) values ('750300000" + n + "', 'D')",
						"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM, STOP_DTTM) values ('750400000" + n + "', '750200000" + n + "', '750300000"
								+ n + "', TIMESTAMP '2025-01-01 00:00:00', TIMESTAMP '2026-12-0" + (4 + Integer.parseInt(n)) + " 10:00:00')");
			}
			// batchCode names the run records the job reads and adds to; the query lists their
			// batch numbers in order.
			String out = run("com.norritec.cm.domain.batch.CmDisconnectedConsumerDetails", "batchCode=CMDISC", "threadCount=2", "processDate=2026-12-14",
					"OutputFilePath=" + folder, "OutputFileName=d.txt", "sql=select BATCH_NBR from CM_BATCH_RUN where BATCH_CD = 'CMDISC' order by 1");
			// All three accounts go through one unit, processed and committed once, and the CMDISC
			// records grow from one to two.
			assertTrue(out.endsWith("1 units processed, 1 committed, 0 in error\nBATCH_NBR=0\nBATCH_NBR=1\n(2 rows)\n"), out);
			String lines = Files.readString(folder.resolve("d.txt"));
			for (String n : new String[] { "1", "2", "3" }) {
				// Each line ends with the account's stop date, for n = 2
				// syncDisconnectionStatus;7501000002;PVVNL;2026-12-06;Permanent-Disc.
				assertTrue(lines.contains("syncDisconnectionStatus;750100000" + n + ";PVVNL;2026-12-0" + (4 + Integer.parseInt(n)) + ";Permanent-Disc\n"), lines);
			}
		}

		/** Three changed AMR accounts on two threads: the second thread's two meters are in the file too. */
		@Test
		void meterModemFileOfTwoThreadsHoldsEveryMeter(@TempDir Path folder) throws Exception {
			// This earlier CMMTRMDM record's FROM_DT uses the yyyyMMdd:HH:mm:ss form seen in
			// BATCH_BUS_DT; the audit rows below are dated 2026-12-10, after it.
			execute("insert into CM_BATCH_RUN (BATCH_CD, BATCH_NBR, FROM_DT) values ('CMMTRMDM', 0, '20261201:00:00:00')");
			for (String n : new String[] { "1", "2", "3" }) {
				// mtr and item are quoted SQL literals reused across the inserts of pass n, for n
				// = 1 '7606000001' and '7609000001'.
				String mtr = "'760600000" + n + "'", item = "'760900000" + n + "'";
				// Each account reaches its meter through agreement, service point, meter
				// configuration and meter history, and its modem item through CI_MTR_EQ; meter and
				// item characteristics and an audit row on the account's CIS_DIVISION field
				// complete the chain.
				execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('760100000" + n + "', 'PVVNL')",
						"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_STATUS_FLG) values ('760200000" + n + "', '760100000" + n + "', 'PVVNL', '20')",
						"insert into CI_PREM (PREM_ID, CITY) values ('760400000" + n + "', 'MEERUT')",
						"insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG) values ('760300000" + n + "', '760400000" + n + "', 'R')",
						"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USAGE_FLG, START_DTTM) values ('760500000" + n + "', '760200000" + n + "', '760300000"
								+ n + "', '+', TIMESTAMP '2026-01-01 00:00:00')",
						"insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD, MODEL_CD) values (" + mtr + ", 'MM-" + n + "', 'MS-" + n + "', 'LNT', 'M1')",
						"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('760700000" + n + "', " + mtr + ", TIMESTAMP '2026-01-01 00:00:00')",
						"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) values ('760800000" + n + "', '760300000" + n
								+ "', '760700000" + n + "', 1)",
						"insert into CI_ITEM (ITEM_ID, BADGE_NBR, MFG_CD, ITEM_STATUS_FLG, RECEIVE_DT) values (" + item + ", 'IMEI-" + n
								+ "', 'HPL', 'A', DATE '2026-01-01')",
						"insert into CI_MTR_EQ (MTR_ID, ITEM_ID_EQ) values (" + mtr + ", " + item + ")",
						"insert into CI_MTR_CHAR (MTR_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL, ADHOC_CHAR_VAL) values (" + mtr + ", 'ICTR', DATE '2026-01-01', ' ', '1'), ("
								+ mtr + ", 'IPTR', DATE '2026-01-01', ' ', '1'), (" + mtr + ", 'BAUDRT', DATE '2026-01-01', ' ', '9600'), (" + mtr
								+ ", 'MSRMTP', DATE '2026-01-01', 'HT', ' '), (" + mtr + ", 'LCTR', DATE '2026-01-01', ' ', '1'), (" + mtr
								+ ", 'LPTR', DATE '2026-01-01', ' ', '1'), (" + mtr + ", 'PRT_TYPE', DATE '2026-01-01', 'DLMS', ' '), (" + mtr
								+ ", 'AMRMETER', DATE '2026-01-01', 'Y', ' ')",
						"insert into CI_ITEM_CHAR (ITEM_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values (" + item + ", 'SIMCSNO', DATE '2026-01-01', 'SIM-" + n
								+ "'), (" + item + ", 'MSNO', DATE '2026-01-01', 'MOD-" + n + "'), (" + item + ", 'MCMPT', DATE '2026-01-01', 'P" + n + "'), ("
								+ item + ", 'SIMIP', DATE '2026-01-01', '10.0.0." + n + "')",
						"insert into CI_AUDIT (AUDIT_ID, PK_VALUE1, AUDIT_FLD_NAME, AUDIT_TBL_NAME, AUDIT_ACTION_FLG, CRE_DTTM) values ('76000000000" + n
								+ "', '760100000" + n + "', 'CIS_DIVISION', 'CI_ACCT', 'C', TIMESTAMP '2026-12-10 10:00:00')");
			}
			String out = run("com.norritec.cm.domain.batch.CmMeterModemInformation", "batchCode=CMMTRMDM", "threadCount=2", "processDate=2026-12-14",
					"OutputFilePath=" + folder, "OutputFileName=m.txt");
			// Three units are processed, one per account, with none in error.
			assertTrue(out.endsWith("3 units processed, 3 committed, 0 in error\n"), out);
			String lines = Files.readString(folder.resolve("m.txt"));
			// For account n the line holds division, account, premise, service point, serial and
			// badge in that order, for n = 1 ;PVVNL;7601000001;7604000001;7603000001;MS-1;MM-1;.
			for (String n : new String[] { "1", "2", "3" }) {
				assertTrue(lines.contains("syncConsumerMeterModemData;PVVNL;760100000" + n + ";760400000" + n + ";760300000" + n + ";MS-" + n + ";MM-" + n
						+ ";"), lines);
			}
		}
	}
}
