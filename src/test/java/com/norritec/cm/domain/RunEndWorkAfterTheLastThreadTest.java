package com.norritec.cm.domain;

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

/**
 * Jobs whose threads share the run's end work (closing the shared files, archiving the staging rows, the run record) do it
 * once, after the last thread's units: a run on several threads leaves what a run on one thread leaves.
 */
class RunEndWorkAfterTheLastThreadTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:runEndWorkAfterTheLastThreadTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Three new connections on two threads: the second thread's two rows are in both GIS files too. */
	@Test
	void gisFilesOfTwoThreadsHoldEveryConnection(@TempDir Path folder) throws Exception {
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SVC_TYPE_L (SVC_TYPE_CD, LANGUAGE_CD, DESCR) values ('E', 'ENG', 'Electric')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
				"insert into CI_COLL_CL (COLL_CL_CD) values ('RES')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SAACT-DT', 'ADV')");
		for (String n : new String[] { "1", "2", "3" }) {
			execute("insert into CI_PER (PER_ID) values ('710000000" + n + "')",
					"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('710000000" + n + "', 1, 'Person " + n + "', 'Y')",
					"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('710000000" + n + "', '710100000" + n + "', 'Y')",
					"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, COLL_CL_CD) values ('710100000" + n + "', 'PVVNL', 'RES')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('710200000" + n + "', '710100000" + n
							+ "', 'PVVNL', 'LT-DOM', '20')",
					"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('710200000" + n + "', 'SAACT-DT', DATE '2026-12-14', '2026-12-14')");
		}
		String out = run("com.norritec.cm.domain.batch.CmNewCustDetForGis", "threadCount=2", "processDate=2026-12-14", "OutputFilePath=" + folder,
				"OutputConsumerDetailsFileName=c.txt", "OutputMeterDetailsFileName=m.txt");
		assertTrue(out.endsWith("3 units processed, 3 committed, 0 in error\n"), out);
		for (String file : new String[] { "c.txt", "m.txt" }) {
			String lines = Files.readString(folder.resolve(file));
			for (String n : new String[] { "1", "2", "3" }) {
				assertTrue(lines.contains(";710100000" + n + ";PVVNL;NEW;"), file + ": " + lines);
			}
		}
	}

	/** Three meter rows on two threads: each is archived as staged (C) once all are staged, and the run is recorded once. */
	@Test
	void multipointStagingOfTwoThreadsIsArchivedOnceAfterAllRows() throws Exception {
		execute("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('RADIUS')");
		for (String n : new String[] { "1", "2", "3" }) {
			execute("insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD) values ('720000000" + n + "', 'MP-" + n + "', 'S-" + n + "', 'LNT')",
					"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('720000001" + n + "', '720000000" + n + "', 1, 'KWH', ' ')",
					"insert into CM_MTR_RD_MULTIPOINT_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE, CE_KWH, MR_STATUS_FLG,"
							+ " CRE_DTTM) values ('MP-" + n + "', 'S-" + n + "', 'LNT', '2026-12-10 10:00:00', 'RADIUS', '60', " + n
							+ "00, 'P', TIMESTAMP '2026-12-10 11:00:00')");
		}
		String out = run("com.norritec.cm.domain.batch.CmUploadToStgMultiPointMtr", "threadCount=2", "processDate=2026-12-14",
				"sql=select 'H' T, BADGE_NBR B, MR_STATUS_FLG F from CM_MTR_RD_MULTIPOINT_STG_HIST union all select 'S', BADGE_NBR, MR_STATUS_FLG"
						+ " from CM_MTR_RD_MULTIPOINT_STG union all select 'R', BATCH_CD, BATCH_BUS_DT from CM_BATCH_RUN order by 1, 2");
		assertEquals("0\nbatch run 1: 3 units processed, 3 committed, 0 in error\nT=H | B=MP-1 | F=C\nT=H | B=MP-2 | F=C\nT=H | B=MP-3 | F=C\n"
				+ "T=R | B=CmUploadToStgMultiPointMtr | F=20261214:10:00:00\n(4 rows)\n", out);
	}
}
