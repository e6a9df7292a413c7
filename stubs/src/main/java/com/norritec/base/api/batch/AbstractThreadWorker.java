/*
 * Stand-in for the host framework: base of a batch job's thread worker. One is made per thread
 * after the thread's session is bound; it is given the submission parameters, says its commit
 * strategy, is initialized, runs each unit of its thread, and is finalized. Errors of a unit go to
 * handleApplicationError; the unit's changes are rolled back.
 */
package com.norritec.base.api.batch;

import java.math.BigInteger;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.shared.common.ApplicationError;

public abstract class AbstractThreadWorker extends BatchComponent {

	private StandardJobParameters parameters;
	private Class<? extends StringId<?>> iteratorIdClass;
	/** Set when the thread is to stop after its current unit. */
	boolean stopped;

	protected AbstractThreadWorker() {
	}

	@Override
	public void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		parameters = new StandardJobParameters(submissionParameters) {
		};
	}

	/** The generated base of each worker overrides this with its own parameters. */
	protected StandardJobParameters getParameters() {
		return parameters;
	}

	public BigInteger getBatchThreadNumber() {
		return getSubmissionParameters().getThreadNumber();
	}

	public abstract ThreadExecutionStrategy createExecutionStrategy();

	public void initializeThreadWork(boolean initializationPreviouslySuccessful)
			throws ThreadAbortedException, RunAbortedException {
	}

	/**
	 * True when the unit was processed; false puts it in error and rolls its changes back. A worker
	 * that does its work in executeWorkUnitDetailedResult and returns super's result is processed.
	 */
	protected boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
		return true;
	}

	public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
			throws ThreadAbortedException, RunAbortedException {
		return new WorkUnitResult(executeWorkUnit(unit));
	}

	public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
	}

	/**
	 * Called when a unit fails with an error; the error is recorded against the unit. True goes on
	 * with the next unit, false stops the thread.
	 */
	public boolean handleApplicationError(ApplicationError error, ThreadWorkUnit unit) {
		return true;
	}

	/** Called after a unit failed and its changes were rolled back. */
	public void cleanupAfterFailure() {
	}

	/** Called before each commit. */
	public void prepareForCommit() {
	}

	/**
	 * For a ThreadIterationStrategy: this thread reads its own units from the rows of
	 * getQueryIteratorForThread over the key range of the id class (one thread: all keys).
	 */
	@SuppressWarnings("unchecked")
	protected void startResultRowQueryIteratorForThread(Class<?> idClass) {
		iteratorIdClass = (Class<? extends StringId<?>>) idClass;
	}

	Class<? extends StringId<?>> getIteratorIdClass() {
		return iteratorIdClass;
	}

	@SuppressWarnings("rawtypes")
	protected QueryIterator getQueryIteratorForThread(StringId<?> startingKey, StringId<?> endingKey) {
		return null;
	}

	public ThreadWorkUnit getNextWorkUnit(QueryResultRow row) {
		return new ThreadWorkUnit(BatchRunner.primaryIdOf(BatchRunner.firstValue(row)));
	}
}
