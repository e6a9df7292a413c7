/*
 * Stand-in for the host framework: runs a batch job as the host's batch scheduler would, on the
 * session bound to the current thread. The run gets its batch number (unless given: the batch
 * control's next number, or the one after the batch code's last run), a CI_BATCH_RUN row and its
 * queue row (CI_BATCH_JOB: started, ST, at the session's time; ended, ED, after the run); the process date (the system date unless given) becomes the session's process date. The job is made and given its submission
 * parameters, checks them, and says its work. Each thread then gets a new worker (thread numbers
 * 1..threadCount, run one after the other on this thread, the units split in contiguous parts)
 * that is initialized, runs its units with commits by its strategy, and is finalized.
 */
package com.norritec.base.api.batch;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.program.RowMaintenance;
import com.norritec.shared.common.ApplicationError;

public final class BatchRunner {

	/** Run status of CI_BATCH_RUN: 40 is a complete run, as the code's SQL reads it. */
	static final String IN_PROGRESS = "20";
	static final String ERROR = "30";
	static final String COMPLETE = "40";

	/** What came out of a run. */
	public static final class Result {
		private int processed;
		private int committed;
		private final List<String> errors = new ArrayList<String>();
		private final List<Throwable> failures = new ArrayList<Throwable>();
		private Throwable abort;
		private BigInteger batchNumber;

		/** Units processed without error. */
		public int getProcessed() {
			return processed;
		}

		/** Units whose changes were committed. */
		public int getCommitted() {
			return committed;
		}

		/** One line per unit in error: the unit and what the error was (its failure has the same index). */
		public List<String> getErrors() {
			return errors;
		}

		public List<Throwable> getFailures() {
			return failures;
		}

		/** The error that stopped the run, or null. */
		public Throwable getAbort() {
			return abort;
		}

		public BigInteger getBatchNumber() {
			return batchNumber;
		}
	}

	private BatchRunner() {
	}

	public static Result run(Class<? extends AbstractBatchJob> jobClass, SubmissionParameters parameters)
			throws Exception {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		if (parameters.getBatchCode() == null) {
			// the class's name, cut to the width of the batch code (30)
			String name = jobClass.getSimpleName();
			parameters.setBatchCode(name.length() > 30 ? name.substring(0, 30) : name);
		}
		if (parameters.getUserId() == null) {
			parameters.setUserId(session.getUserId());
		}
		DateTime system = session.getSystemDateTime();
		if (parameters.getProcessDate() == null) {
			parameters.setProcessDate(system.getDate());
		}
		session.setProcessDateTime(new DateTime(parameters.getProcessDate(), system.getTime()));
		Result result = new Result();
		String queueId = startRun(session.getConnection(), parameters, system);
		session.commit();
		result.batchNumber = parameters.getBatchNumber();
		session.setBatchInstanceId(parameters.getBatchNumber());

		try {
			AbstractBatchJob job = jobClass.getDeclaredConstructor().newInstance();
			job.setSubmissionParameters(parameters);
			job.validateSoftParameters(true);
			List<ThreadWorkUnit> units = unitsOf(job, job.getJobWork());
			int threads = Math.max(1, parameters.getThreadCount());
			for (int thread = 1; thread <= threads && result.abort == null; thread++) {
				int from = units.size() * (thread - 1) / threads;
				int to = units.size() * thread / threads;
				runThread(job, parameters.forThread(thread), units.subList(from, to), session, result);
			}
		} catch (Exception | Error e) {
			session.rollback();
			endRun(session.getConnection(), parameters, queueId, ERROR);
			session.commit();
			throw e;
		}
		endRun(session.getConnection(), parameters, queueId, result.abort == null ? COMPLETE : ERROR);
		session.commit();
		return result;
	}

	private static List<ThreadWorkUnit> unitsOf(AbstractBatchJob job, JobWork work) {
		if (work == null) {
			return Collections.emptyList();
		}
		if (work.getUnits() != null) {
			return work.getUnits();
		}
		List<ThreadWorkUnit> units = new ArrayList<ThreadWorkUnit>();
		for (Object row : work.getQuery().list()) {
			units.add(row instanceof QueryResultRow ? job.createWorkUnit((QueryResultRow) row)
					: new ThreadWorkUnit(primaryIdOf(row)));
		}
		return units;
	}

	private static void runThread(AbstractBatchJob job, SubmissionParameters parameters, List<ThreadWorkUnit> units,
			FrameworkSession session, Result result) throws Exception {
		AbstractThreadWorker worker = job.getThreadWorkerClass().getDeclaredConstructor().newInstance();
		worker.setSubmissionParameters(parameters);
		ThreadExecutionStrategy strategy = worker.createExecutionStrategy();
		int perCommit = strategy == null ? 1 : strategy.getUnitsPerCommit();
		int open = 0;
		try {
			worker.initializeThreadWork(false);
			Iterator<ThreadWorkUnit> next = units.iterator();
			if (strategy instanceof ThreadIterationStrategy && worker.getIteratorIdClass() != null) {
				next = iterationUnits(worker, parameters.getThreadNumber().intValue() == 1);
			}
			while (next.hasNext()) {
				ThreadWorkUnit unit = next.next();
				session.setSavepoint("unit");
				if (runUnit(worker, unit, session, result)) {
					open++;
					if (open >= perCommit) {
						worker.prepareForCommit();
						session.commit();
						result.committed += open;
						open = 0;
					}
				}
				int maxErrors = parameters.getMaxErrors();
				if (maxErrors > 0 && result.errors.size() >= maxErrors && result.abort == null) {
					result.abort = new ApplicationError(BatchMessages.tooManyErrors(result.errors.size()));
				}
				if (result.abort != null || worker.stopped) {
					break;
				}
			}
			if (result.abort == null) {
				worker.finalizeThreadWork();
				worker.prepareForCommit();
				session.commit();
				result.committed += open;
			} else {
				session.rollback();
			}
		} catch (RunAbortedException e) {
			session.rollback();
			result.abort = e;
		} catch (ThreadAbortedException e) {
			session.rollback();
			result.errors.add("thread " + parameters.getThreadNumber() + " stopped: " + e.getMessage());
			result.failures.add(e);
		} finally {
			worker.stopped = false;
		}
	}

	/**
	 * Runs one unit; true when it was processed. A unit in error is rolled back to its savepoint
	 * (after the code committed, what it left uncommitted is rolled back).
	 */
	private static boolean runUnit(AbstractThreadWorker worker, ThreadWorkUnit unit, FrameworkSession session,
			Result result) {
		Throwable failure;
		try {
			WorkUnitResult outcome = worker.executeWorkUnitDetailedResult(unit);
			if (outcome == null || outcome.isUnitProcessed()) {
				result.processed++;
				return true;
			}
			failure = new ApplicationError(BatchMessages.unitNotProcessed(unit));
		} catch (RunAbortedException e) {
			result.abort = e;
			failure = e;
		} catch (ThreadAbortedException e) {
			worker.stopped = true;
			failure = e;
		} catch (RuntimeException e) {
			failure = e;
		}
		try {
			session.rollbackToSavepoint("unit");
		} catch (IllegalStateException e) {
			// the code committed during the unit (turning autocommit on), which ended its savepoint
			session.rollback();
		}
		String text = "unit " + unit;
		if (worker instanceof ToDoCreatingThreadWorker) {
			try {
				text += " (to do: " + ((ToDoCreatingThreadWorker<?>) worker).createToDoProperties(unit) + ")";
			} catch (RuntimeException e) {
				text += " (to do: " + e + ")";
			}
		}
		result.errors.add(text);
		result.failures.add(failure);
		if (failure instanceof ApplicationError && !worker.handleApplicationError((ApplicationError) failure, unit)) {
			worker.stopped = true;
		}
		worker.cleanupAfterFailure();
		return false;
	}

	/** The units of a worker that reads its own: the rows of its query over all keys of its id. */
	@SuppressWarnings("rawtypes")
	private static Iterator<ThreadWorkUnit> iterationUnits(final AbstractThreadWorker worker, boolean allKeys)
			throws ReflectiveOperationException {
		if (!allKeys) {
			return Collections.<ThreadWorkUnit>emptyList().iterator();
		}
		Class<? extends StringId<?>> idClass = worker.getIteratorIdClass();
		StringId<?> low = idClass.getDeclaredConstructor(String.class).newInstance(" ");
		StringId<?> high = idClass.getDeclaredConstructor(String.class).newInstance("zzzzzzzzzzzzzzzzzzzz");
		final QueryIterator rows = worker.getQueryIteratorForThread(low, high);
		return new Iterator<ThreadWorkUnit>() {
			public boolean hasNext() {
				if (rows != null && rows.hasNext()) {
					return true;
				}
				if (rows != null) {
					rows.close();
				}
				return false;
			}

			public ThreadWorkUnit next() {
				Object row = rows.next();
				return worker.getNextWorkUnit((QueryResultRow) row);
			}
		};
	}

	/** The first value of a row of results. */
	static Object firstValue(QueryResultRow row) {
		return row == null || row.names().isEmpty() ? null : row.get(row.names().get(0));
	}

	/** The id a value stands for: an id itself, or an entity's id. */
	static Id primaryIdOf(Object value) {
		if (value == null || value instanceof Id) {
			return (Id) value;
		}
		if (value instanceof Object[]) {
			return primaryIdOf(((Object[]) value)[0]);
		}
		try {
			Method getId = value.getClass().getMethod("getId");
			return (Id) getId.invoke(value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("A row of the job's query is not an entity or an id: " + value, e);
		}
	}

	/**
	 * The batch number unless given: the next batch number of the batch control (which goes up by
	 * one), or with no batch control the one after the last run of the batch code. Then the run's row
	 * and its queue row (the next number after the highest, zero-padded), whose key it answers.
	 */
	private static String startRun(Connection connection, SubmissionParameters parameters, DateTime start) throws SQLException {
		if (parameters.getBatchNumber() == null) {
			parameters.setBatchNumber(number(connection, "SELECT NEXT_BATCH_NBR FROM CI_BATCH_CTRL WHERE BATCH_CD = ?",
					parameters.getBatchCode()));
			if (parameters.getBatchNumber() == null) {
				BigInteger last = number(connection, "SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN WHERE BATCH_CD = ?",
						parameters.getBatchCode());
				parameters.setBatchNumber(last == null ? BigInteger.ONE : last.add(BigInteger.ONE));
			} else {
				try (java.sql.PreparedStatement next = connection
						.prepareStatement("UPDATE CI_BATCH_CTRL SET NEXT_BATCH_NBR = NEXT_BATCH_NBR + 1 WHERE BATCH_CD = ?")) {
					next.setString(1, parameters.getBatchCode());
					next.executeUpdate();
				}
			}
		}
		try (java.sql.PreparedStatement delete = connection
				.prepareStatement("DELETE FROM CI_BATCH_RUN WHERE BATCH_CD = ? AND BATCH_NBR = ?")) {
			delete.setString(1, parameters.getBatchCode());
			delete.setLong(2, parameters.getBatchNumber().longValue());
			delete.executeUpdate();
		}
		try (java.sql.PreparedStatement insert = connection.prepareStatement("INSERT INTO CI_BATCH_RUN "
				+ "(BATCH_CD, BATCH_NBR, BATCH_BUS_DT, RUN_STATUS, DO_NOT_RESTART_SW) VALUES (?, ?, ?, ?, 'N')")) {
			insert.setString(1, parameters.getBatchCode());
			insert.setLong(2, parameters.getBatchNumber().longValue());
			insert.setObject(3, parameters.getProcessDate().toLocalDate());
			insert.setString(4, IN_PROGRESS);
			insert.executeUpdate();
		}
		String queueId = RowMaintenance.nextKey("CI_BATCH_JOB", "BATCH_JOB_ID", 14);
		try (java.sql.PreparedStatement insert = connection.prepareStatement("INSERT INTO CI_BATCH_JOB (BATCH_JOB_ID, BATCH_CD, "
				+ "PROCESS_DATE, BATCH_JOB_STATUS, BATCH_START_DTTM) VALUES (?, ?, ?, 'ST', ?)")) {
			insert.setString(1, queueId);
			insert.setString(2, parameters.getBatchCode());
			insert.setObject(3, parameters.getProcessDate().toLocalDate());
			insert.setObject(4, start.toLocalDateTime());
			insert.executeUpdate();
		}
		return queueId;
	}

	private static BigInteger number(Connection connection, String sql, String batchCode) throws SQLException {
		try (java.sql.PreparedStatement select = connection.prepareStatement(sql)) {
			select.setString(1, batchCode);
			try (ResultSet rows = select.executeQuery()) {
				java.math.BigDecimal value = rows.next() ? rows.getBigDecimal(1) : null;
				return value == null ? null : value.toBigInteger();
			}
		}
	}

	private static void endRun(Connection connection, SubmissionParameters parameters, String queueId, String status)
			throws SQLException {
		try (java.sql.PreparedStatement update = connection
				.prepareStatement("UPDATE CI_BATCH_RUN SET RUN_STATUS = ? WHERE BATCH_CD = ? AND BATCH_NBR = ?")) {
			update.setString(1, status);
			update.setString(2, parameters.getBatchCode());
			update.setLong(3, parameters.getBatchNumber().longValue());
			update.executeUpdate();
		}
		try (java.sql.PreparedStatement update = connection
				.prepareStatement("UPDATE CI_BATCH_JOB SET BATCH_JOB_STATUS = 'ED' WHERE BATCH_JOB_ID = ?")) {
			update.setString(1, queueId);
			update.executeUpdate();
		}
	}
}
