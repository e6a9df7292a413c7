/*
 * Stand-in for the host framework: how a thread worker's units are committed. Each unit runs
 * after a savepoint, so a unit in error is rolled back alone; the open units are committed every
 * getUnitsPerCommit() units and at the end of the thread.
 */
package com.norritec.base.api.batch;

public abstract class ThreadExecutionStrategy {

	private final AbstractThreadWorker worker;

	protected ThreadExecutionStrategy(AbstractThreadWorker worker) {
		this.worker = worker;
	}

	public AbstractThreadWorker getWorker() {
		return worker;
	}

	/** How many processed units one commit takes. */
	abstract int getUnitsPerCommit();
}
