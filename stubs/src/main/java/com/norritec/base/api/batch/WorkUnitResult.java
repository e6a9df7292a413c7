/*
 * Stand-in for the host framework: what executeWorkUnitDetailedResult says of one work unit.
 */
package com.norritec.base.api.batch;

public class WorkUnitResult {

	private final boolean unitProcessed;

	public WorkUnitResult(boolean unitProcessed) {
		this.unitProcessed = unitProcessed;
	}

	public boolean isUnitProcessed() {
		return unitProcessed;
	}
}
