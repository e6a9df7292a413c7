/*
 * Calls Runner.run directly and checks three cases: a query's rows are printed, a data file of SQL
 * statements creates a table that a later run can read, and a class of a kind the runner does not
 * start is refused with status 1.
 */
package com.norritec.base.support.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunnerTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:runnerTest");
	}

	/**
	 * Collects the runner's printed text as UTF-8 and puts the returned status and a newline in
	 * front of it, so expected text starting with 0 means success.
	 */
	static String run(String... args) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int status = Runner.run(args, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		return status + "\n" + bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	void printsTheRowsOfAQuery() throws Exception {
		assertEquals("0\n1=1\n(1 row)\n", run("sql=select 1 from dual"));
	}

	@Test
	void loadsInputRowsThatTheNextRunSees(@TempDir Path dir) throws Exception {
		Path data = dir.resolve("rows.sql");
		Files.writeString(data, "create table cm_test_rows (id varchar(10));\ninsert into cm_test_rows values ('A1');\n");
		// This run's output is not checked. Only the next run's query shows that the loaded table
		// persisted.
		run("data=" + data);
		assertEquals("0\nID=A1\n(1 row)\n", run("sql=select id from cm_test_rows"));
	}

	@Test
	void refusesAClassOfAKindItDoesNotStart() throws Exception {
		String out = run("java.lang.String");
		assertTrue(out.startsWith("1\nerror: IllegalArgumentException: The runner does not start jobs of the kind of java.lang.String"), out);
	}
}
