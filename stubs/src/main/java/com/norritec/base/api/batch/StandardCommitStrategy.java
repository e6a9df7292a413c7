/*
 * Stand-in for the host framework: commits every maxCommitRecords units (a submission
 * parameter) and at the end of the thread.
 */
package com.norritec.base.api.batch;

public class StandardCommitStrategy extends ThreadExecutionStrategy {

	public StandardCommitStrategy(AbstractThreadWorker worker) {
		super(worker);
	}

	@Override
	int getUnitsPerCommit() {
		return Math.max(1, getWorker().getSubmissionParameters().getMaxCommitRecords());
	}
}
