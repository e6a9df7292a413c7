/*
 * Stand-in for the host framework: commits after every unit.
 */
package com.norritec.base.api.batch;

public class CommitEveryUnitStrategy extends ThreadExecutionStrategy {

	public CommitEveryUnitStrategy(AbstractThreadWorker worker) {
		super(worker);
	}

	@Override
	int getUnitsPerCommit() {
		return 1;
	}
}
