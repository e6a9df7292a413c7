/*
 * Stand-in for the host framework: the worker reads its own units: the rows of its
 * getQueryIteratorForThread over the thread's key range, each made a unit by getNextWorkUnit.
 * Commits as the standard strategy does.
 */
package com.norritec.base.api.batch;

public class ThreadIterationStrategy extends StandardCommitStrategy {

	public ThreadIterationStrategy(AbstractThreadWorker worker) {
		super(worker);
	}
}
