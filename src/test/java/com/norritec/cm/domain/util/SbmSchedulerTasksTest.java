/*
 * Runs one pass of the SBM scheduler timer tasks against an in-memory H2 database shared through
 * host.db.url and util.db.url, with sbm.scripts.dir set to the stub scripts. Each test seeds
 * CM_SBM_EXTR_PRM and batch-run rows through a committed session, calls run() once, and reads the
 * results back with Runner's sql= command. That command prints name=value pairs joined by " | ",
 * one line per row, then a row count. The tests use different extract ids, so their rows do not
 * collide in the shared database.
 */
package com.norritec.cm.domain.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.runner.Runner;

/** The first pass of each scheduler's timer task, over Util.getConnection() pointed at this machine's database. */
class SbmSchedulerTasksTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:sbmSchedulerTasksTest");
		System.setProperty("util.db.url", "jdbc:h2:mem:sbmSchedulerTasksTest");
		// Made absolute so that the path does not depend on the directory the tasks run from.
		System.setProperty("sbm.scripts.dir", Paths.get("stubs/scripts").toAbsolutePath().toString());
	}

	/**
	 * Commits and closes the session, so the task's own connection sees the rows and the next
	 * query starts a fresh session.
	 */
	static void execute(String... statements) throws Exception {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		try (Statement statement = session.getConnection().createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
		session.commit();
		SessionHolder.closeSession();
	}

	static String query(String sql) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Runner prints to the given stream, and capturing it as UTF-8 gives the exact text
		// compared below.
		Runner.run(new String[] { "sql=" + sql }, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/** A started extract (ST) becomes a queued SBMS batch job with its parameters, and the extract PR. */
	@Test
	void solTaskQueuesTheStartedExtracts() throws Exception {
		// Flag ST marks the extract as started, and it is the only extract row this pass can pick
		// up.
		execute("insert into CM_SBM_EXTR_PRM (EXTR_PRM_ID, CIS_DIVISION, SDO, BOOK_NO, MAX_EXTR_CNT, MACHINE_ID, RE_EXTR_SW, "
				+ "EXTR_VERSION, EXTR_DT, EXTR_PRM_FLG, BATCH_NBR) values ('S1', 'MVVNL', 'SDO1', 'B1', 100, 'M1', 'N', 12, sysdate, 'ST', 0)");
		// The job status argument PD is the BATCH_JOB_STAT_FLG checked on the queued job below.
		new CMSBMSolBatchTask(10000, "HSYS", "", "ENG", 0, 1, 1, "", 200, 15, "N", "N", "N", "N", "PD", 10, "DEFAULT").run();
		// After the pass the extract is PR, tied to batch code SBMS1 and a new job id.
		assertEquals("EXTR_PRM_FLG=PR | BATCH_CD=SBMS1 | BATCH_JOB_ID=1000001\n(1 row)\n",
				query("select EXTR_PRM_FLG, BATCH_CD, BATCH_JOB_ID from CM_SBM_EXTR_PRM where EXTR_PRM_ID = 'S1'"));
		// The queued job carries seven parameter rows.
		assertEquals("BATCH_CD=SBMS1 | BATCH_JOB_STAT_FLG=PD | PARAMETERS=7\n(1 row)\n", query("select BATCH_CD, BATCH_JOB_STAT_FLG, "
				+ "(select count(*) from CI_BATCH_JOB_PRM p where p.BATCH_JOB_ID = j.BATCH_JOB_ID) PARAMETERS from CI_BATCH_JOB j where BATCH_CD like 'SBMS%'"));
	}

	/** A complete run of an extract queues its SBME extract job; a run in error puts its extract in error. */
	@Test
	void extractTaskFollowsTheRunsOfTheExtracts() throws Exception {
		// X1 is COM with a run of status 40, and X2 is PR with a run of status 30. Neither has
		// triggered its extract yet. The results below show the task treats 40 as complete and 30
		// as an error.
		execute("insert into CM_SBM_EXTR_PRM (EXTR_PRM_ID, CIS_DIVISION, SDO, MAX_EXTR_CNT, MACHINE_ID, HDR_SW, RE_EXTR_SW, ENCRYPT_SW, "
				+ "EXTR_VERSION, EXTR_DT, EXTR_PRM_FLG, BATCH_JOB_ID, BATCH_CD, BATCH_NBR, EXTRACT_BATCH_TRIG, OUT_FILE_PATH) values "
				+ "('X1', 'MVVNL', 'SDO2', 50, 'M2', 'N', 'N', 'N', 12, sysdate, 'COM', '7', 'SBMS3', 4, 'N', '/tmp')",
				"insert into CM_SBM_EXTR_PRM (EXTR_PRM_ID, CIS_DIVISION, SDO, MAX_EXTR_CNT, MACHINE_ID, EXTR_DT, EXTR_PRM_FLG, BATCH_JOB_ID, "
						+ "BATCH_CD, BATCH_NBR, EXTRACT_BATCH_TRIG) values ('X2', 'MVVNL', 'SDO3', 50, 'M3', sysdate, 'PR', '8', 'SBMS4', 5, 'N')",
				"insert into CI_BATCH_RUN (BATCH_CD, BATCH_NBR, BATCH_BUS_DT, RUN_STATUS) values ('SBMS3', 4, sysdate, '40')",
				"insert into CI_BATCH_RUN (BATCH_CD, BATCH_NBR, BATCH_BUS_DT, RUN_STATUS) values ('SBMS4', 5, sysdate, '30')");
		new CmSBMExtractBatchTask(10000, "HSYS", "", "ENG", 0, 1, 1, "", 200, 15, "N", "N", "N", "N", "PD", 12, "DEFAULT").run();
		// X1 keeps COM, sets its trigger to Y and records extract batch SBME3, which is SBMS3 with
		// S swapped for E. X2 becomes ERR with no extract batch.
		assertEquals("EXTR_PRM_ID=X1 | EXTR_PRM_FLG=COM | EXTRACT_BATCH_TRIG=Y | EXT_BATCH_CD=SBME3\n"
				+ "EXTR_PRM_ID=X2 | EXTR_PRM_FLG=ERR | EXTRACT_BATCH_TRIG=N | EXT_BATCH_CD=null\n(2 rows)\n",
				query("select EXTR_PRM_ID, EXTR_PRM_FLG, EXTRACT_BATCH_TRIG, EXT_BATCH_CD from CM_SBM_EXTR_PRM where EXTR_PRM_ID like 'X%' order by 1"));
		// The queued extract job's key row carries environment id 83312.
		assertEquals("BATCH_CD=SBME3 | ENV_ID=83312\n(1 row)\n", query("select j.BATCH_CD, k.ENV_ID from CI_BATCH_JOB j, CI_BATCH_JOB_K k "
				+ "where k.BATCH_JOB_ID = j.BATCH_JOB_ID and j.BATCH_CD like 'SBME%'"));
	}
}
