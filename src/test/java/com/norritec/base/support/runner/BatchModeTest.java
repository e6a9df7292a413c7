/*
 * Runs jobs, pages and algorithms in-process through Runner.run and checks what it prints. run
 * turns the exit status and the captured output into one string. execute seeds an in-memory H2
 * database over the session's connection and commits before a run. Each test seeds rows, runs a
 * job with an optional sql= argument whose rows are printed after the run summary, and may then
 * read CI_BATCH_RUN back with a run that has only an sql argument. ThreeUnitJob is a job built
 * inside the test, used to show that one unit is rolled back on its own.
 */
package com.norritec.base.support.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;

public class BatchModeTest {

	/**
	 * Points host.db.url at a named in-memory H2 database before any test of this class runs; each
	 * test class uses its own name, so classes do not share rows.
	 */
	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:batchModeTest");
	}

	/**
	 * Joins the exit status, a newline and everything Runner printed, so a successful job gives
	 * text like "0\nbatch run 1: ...". The output is decoded as UTF-8, the same charset the
	 * PrintStream writes with, and the stream flushes automatically.
	 */
	public static String run(String... args) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int status = Runner.run(args, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		return status + "\n" + bytes.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Runs the statements in order on one Statement, commits so the rows are in the database
	 * before the run, then closes the session that SessionHolder holds.
	 */
	public static void execute(String... statements) throws Exception {
		// The cast to FrameworkSession is what gives access to the raw JDBC connection.
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		try (Statement statement = session.getConnection().createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
		session.commit();
		SessionHolder.closeSession();
	}

	/** A list of units: the readings of accounts whose CM_OPAC characteristic is Y become K. */
	@Test
	void exopacMarksTheReadingsOfOpacAccounts() throws Exception {
		// Both accounts have a reading in status P, but only 2000000001 has CM_OPAC = Y, so only
		// its reading is expected to become K.
		execute("insert into CI_ACCT (ACCT_ID) values ('2000000001')", "insert into CI_ACCT (ACCT_ID) values ('2000000002')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('2000000001', 'CM_OPAC', DATE '2020-01-01', 'Y')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('2000000002', 'CM_OPAC', DATE '2020-01-01', 'N')",
				"insert into CM_MTR_RD_STG_HIST (ACCT_ID, BILL_STATUS_FLG) values ('2000000001', 'P')",
				"insert into CM_MTR_RD_STG_HIST (ACCT_ID, BILL_STATUS_FLG) values ('2000000002', 'P')");
		String out = run("com.norritec.cm.domain.batch.CM_EXOPAC", "processDate=2026-03-31",
				"sql=select ACCT_ID, BILL_STATUS_FLG from CM_MTR_RD_STG_HIST where ACCT_ID like '2%' order by 1");
		// The sql rows follow the summary, one per line as "COLUMN=value | COLUMN=value", and end
		// with a row count.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\n"
				+ "ACCT_ID=2000000001 | BILL_STATUS_FLG=K\nACCT_ID=2000000002 | BILL_STATUS_FLG=P\n(2 rows)\n", out);
		// The run is recorded as batch number 1, with processDate as its business date at midnight
		// and RUN_STATUS 40; a failed run in another test shows 30.
		assertEquals("0\nBATCH_NBR=1 | BATCH_BUS_DT=2026-03-31 00:00:00 | RUN_STATUS=40\n(1 row)\n",
				run("sql=select BATCH_NBR, BATCH_BUS_DT, RUN_STATUS from CI_BATCH_RUN where BATCH_CD = 'CM_EXOPAC'"));
	}

	/** An entity query: every account is a unit; its C-DS-COU counter of 1 or 2 goes back to 0. */
	@Test
	void nsfRstResetsTheCountersOfEveryAccount() throws Exception {
		// 3000000001 has counter 2 and one LT-DOM service agreement; 3000000002 has counter 5 and
		// none. Only the first is expected to drop to 0.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('C-DS-COU', 'ADV')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'LT-DOM', 'E', 'DEP')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('3000000001', 'PVVNL')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('3000000002', 'PVVNL')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('3000000001', 'C-DS-COU', DATE '2020-01-01', '2')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('3000000002', 'C-DS-COU', DATE '2020-01-01', '5')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD) values ('3000000011', '3000000001', 'PVVNL', 'LT-DOM')");
		String out = run("com.norritec.cm.domain.nsf.CmNsfRst",
				"sql=select ACCT_ID, CHAR_VAL from CI_ACCT_CHAR where CHAR_TYPE_CD = 'C-DS-COU' order by 1");
		// Only the start of the summary is checked, so the unit counts are left free.
		assertTrue(out.startsWith("0\nbatch run 1: "), out);
		assertTrue(out.endsWith("ACCT_ID=3000000001 | CHAR_VAL=0\nACCT_ID=3000000002 | CHAR_VAL=5\n(2 rows)\n"), out);
	}

	@Test
	void aMissingRequiredParameterStopsTheRunBeforeItsWork() throws Exception {
		// OutputFilePath is omitted on purpose, so the run ends with status 1 and the
		// missing-parameter message.
		String out = run("com.norritec.cm.domain.batch.CmAMRDateForBilling", "batchCode=CMAMRB", "OutputFileName=amr.csv");
		assertTrue(out.startsWith("1\nerror: Message 11200-1 [required parameter OutputFilePath is missing]"), out);
		// The failed run is still recorded under the given batchCode, with RUN_STATUS 30.
		assertEquals("0\nRUN_STATUS=30\n(1 row)\n", run("sql=select RUN_STATUS from CI_BATCH_RUN where BATCH_CD = 'CMAMRB'"));
	}

	/** Without a batch code the run is recorded under the job's name, cut to the width of the batch code. */
	@Test
	void aJobWithALongNameRunsUnderItsNameCut() throws Exception {
		// The class name is 35 characters long; with no batchCode it yields an empty run of 0
		// units.
		assertEquals("0\nbatch run 1: 0 units processed, 0 committed, 0 in error\n",
				run("com.norritec.cm.domain.batch.CmDeletePendingBillsForBillSegError", "processDate=2026-03-31"));
		// The stored BATCH_CD keeps the first 30 characters, dropping the trailing "Error".
		assertEquals("0\nBATCH_CD=CmDeletePendingBillsForBillSeg | RUN_STATUS=40\n(1 row)\n",
				run("sql=select BATCH_CD, RUN_STATUS from CI_BATCH_RUN where BATCH_CD like 'CmDeletePending%'"));
	}

	/** validateSoftParameters() is the job's check before its work: GCMeterExchange makes its folders there. */
	@Test
	void theJobsOwnParameterCheckRunsBeforeItsWork(@TempDir Path folder) throws Exception {
		// The error and processed folders do not exist yet; the input folder is empty, so no units
		// are found.
		String out = run("com.norritec.cm.domain.batch.meter.GCMeterExchange", "batchCode=GCMTREXC",
				"INPUT_FILE_PATH=" + folder, "ERROR_FILE_PATH=" + folder.resolve("error"),
				"PROCESSED_FILE_PATH=" + folder.resolve("processed"));
		assertEquals("0\nbatch run 1: 0 units processed, 0 committed, 0 in error\n", out);
		// The folders exist only because the job's own parameter check created them.
		assertTrue(folder.resolve("error").toFile().isDirectory());
		assertTrue(folder.resolve("processed").toFile().isDirectory());
	}

	/** A unit in error is rolled back alone; the units before and after it are committed. */
	@Test
	void aUnitInErrorIsRolledBackAlone() throws Exception {
		// The job's target table is created here, because no other setup provides it.
		execute("create table CM_BATCH_TEST_ROWS (ID varchar(2))");
		// getName gives the binary name BatchModeTest$ThreeUnitJob. The job is public and static,
		// so it can be created without a BatchModeTest instance.
		String out = run(ThreeUnitJob.class.getName(), "sql=select ID from CM_BATCH_TEST_ROWS order by 1");
		// B's insert is rolled back while A and C stay. The error line comes from ServerMessage(1,
		// 10), printed as "Message 1-10".
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 1 in error\nunit error: unit {ID=B}: Message 1-10\n"
				+ "ID=A\nID=C\n(2 rows)\n", out);
	}

	/**
	 * Builds three units, each carrying its ID as supplemental data; the worker inserts one row
	 * per unit and flags unit B with an error.
	 */
	public static class ThreeUnitJob extends AbstractBatchJob {

		public JobWork getJobWork() {
			List<ThreadWorkUnit> units = new ArrayList<ThreadWorkUnit>();
			for (String id : new String[] { "A", "B", "C" }) {
				ThreadWorkUnit unit = new ThreadWorkUnit();
				unit.addSupplementalData("ID", id);
				units.add(unit);
			}
			// Wraps the list as the job's work, one unit per entry in the order A, B, C.
			return createJobWorkForThreadWorkUnitList(units);
		}

		public Class<Worker> getThreadWorkerClass() {
			return Worker.class;
		}

		public static class Worker extends AbstractThreadWorker {

			/**
			 * The test expects this strategy to commit or roll back each unit on its own.
			 */
			public ThreadExecutionStrategy createExecutionStrategy() {
				return new StandardCommitStrategy(this);
			}

			/**
			 * Returns true even for B; the expected output counts B in error and drops its row, so
			 * the added error alone marks the unit as failed.
			 */
			protected boolean executeWorkUnit(ThreadWorkUnit unit) {
				String id = (String) unit.getSupplementallData("ID");
				PreparedStatement insert = createPreparedStatement("insert into CM_BATCH_TEST_ROWS (ID) values (:id)");
				// Binds the unit's ID to :id, with "ID" given as the field name.
				insert.bindString("id", id, "ID");
				insert.executeUpdate();
				if (id.equals("B")) {
					// Added after the insert, so the test also checks that the insert already made
					// is undone.
					addError(new ServerMessage(BigInteger.ONE, BigInteger.TEN, null));
				}
				return true;
			}
		}
	}
}
