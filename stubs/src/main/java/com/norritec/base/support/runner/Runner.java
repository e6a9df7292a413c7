/*
 * Stand-in for the host framework: the host's part. Opens the session and its database, loads
 * input rows, prints a query's rows, and starts a job by its class name, as the host would:
 *
 *   Runner [data=file.sql] [sql="select ..."] [fully.qualified.Class] [key=value ...]
 *   Runner [data=file.sql] oql="from X x where ..." [result.NAME=path ...] [bind.NAME=value ...] [order=path [desc]]
 *
 * Each kind of job (batch job, algorithm, page service, ...) is started by its RunnerMode; the
 * modes are the classes named in MODES that are built. The job's changes are committed when it
 * ends without error and rolled back when it fails.
 */
package com.norritec.base.support.runner;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.SqlValues;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

public final class Runner {

	static final String[] MODES = { "com.norritec.base.support.runner.BatchMode",
			"com.norritec.base.support.runner.AlgorithmMode", "com.norritec.base.support.runner.PageServiceMode",
			"com.norritec.base.support.runner.BusinessComponentMode", "com.norritec.base.support.runner.ProgramMode",
			"com.norritec.base.support.runner.EntityMode" };

	private Runner() {
	}

	public static void main(String[] args) {
		int status;
		try {
			status = run(args, System.out);
		} catch (Exception e) {
			System.out.println("error: " + describe(e));
			status = 1;
		}
		System.exit(status);
	}

	/** Runs one command line; returns 0 when everything ran, 1 when the job failed. */
	public static int run(String[] args, PrintStream out) throws Exception {
		String jobClass = null;
		Map<String, String> arguments = new LinkedHashMap<String, String>();
		for (String arg : args) {
			int eq = arg.indexOf('=');
			if (eq > 0) {
				arguments.put(arg.substring(0, eq), arg.substring(eq + 1));
			} else if (jobClass == null) {
				jobClass = arg;
			} else {
				throw new IllegalArgumentException("Two classes given: " + jobClass + " and " + arg);
			}
		}
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		try {
			String data = arguments.remove("data");
			if (data != null) {
				loadData(session.getConnection(), data);
				session.commit();
			}
			String sql = arguments.remove("sql");
			String oql = arguments.remove("oql");
			if (oql != null) {
				com.norritec.base.support.persistence.query.Queries.printObjectQuery(oql, arguments, out);
			}
			if (jobClass != null) {
				try {
					startJob(Class.forName(jobClass), arguments, out);
					printWarnings(session, out);
					session.commit();
				} catch (Exception | Error e) {
					session.rollback();
					printWarnings(session, out);
					out.println("error: " + describe(e));
					return 1;
				}
			}
			if (sql != null) {
				printQuery(session.getConnection(), sql, out);
			}
			return 0;
		} finally {
			SessionHolder.closeSession();
		}
	}

	static void startJob(Class<?> job, Map<String, String> arguments, PrintStream out) throws Exception {
		for (String modeName : MODES) {
			RunnerMode mode;
			try {
				mode = (RunnerMode) Class.forName(modeName).getDeclaredConstructor().newInstance();
			} catch (ClassNotFoundException e) {
				continue;
			}
			if (mode.accepts(job)) {
				mode.run(job, arguments, out);
				return;
			}
		}
		throw new IllegalArgumentException("The runner does not start jobs of the kind of " + job.getName()
				+ " (extends " + (job.getSuperclass() == null ? "nothing" : job.getSuperclass().getName()) + ")");
	}

	/** Runs the SQL script of the file (H2's RUNSCRIPT). */
	public static void loadData(Connection connection, String file) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			statement.execute("RUNSCRIPT FROM '" + file.replace("'", "''") + "'");
		}
	}

	/** Prints each row as COLUMN=value, separated by " | ", then the number of rows. */
	public static void printQuery(Connection connection, String sql, PrintStream out) throws SQLException {
		String h2Sql = com.norritec.base.support.persistence.query.H2Dialect.rewrite(sql);
		try (Statement statement = connection.createStatement(); ResultSet rows = statement.executeQuery(h2Sql)) {
			ResultSetMetaData meta = rows.getMetaData();
			int count = 0;
			while (rows.next()) {
				List<String> cells = new ArrayList<String>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					Object raw = rows.getObject(i);
					Object value = SqlValues.plainNumber(raw);
					cells.add(meta.getColumnLabel(i) + "=" + (value != raw ? value : rows.getString(i)));
				}
				out.println(String.join(" | ", cells));
				count++;
			}
			out.println("(" + count + " row" + (count == 1 ? "" : "s") + ")");
		}
	}

	private static void printWarnings(FrameworkSession session, PrintStream out) {
		for (ServerMessage warning : session.getWarnings()) {
			out.println("warning: " + warning.getMessageText());
		}
		session.getWarnings().clear();
	}

	/** The message of an error: its server message when it has one. */
	public static String describe(Throwable e) {
		Throwable t = e;
		while (t.getCause() != null && !(t instanceof ApplicationError)) {
			if (t instanceof java.lang.reflect.InvocationTargetException || t.getMessage() == null) {
				t = t.getCause();
			} else {
				break;
			}
		}
		if (t instanceof ApplicationError && ((ApplicationError) t).getServerMessage() != null) {
			return ((ApplicationError) t).getServerMessage().getMessageText();
		}
		return t.getClass().getSimpleName() + ": " + t.getMessage();
	}
}
