package com.norritec.cm.domain.batch;

/**
 * The units of a batch run that no thread has finished yet. Every thread of a run ends with its
 * own finalizeThreadWork, so a job whose end work is the run's, not a thread's (closing a file the
 * threads share, recording the run, archiving the staging rows), keeps one of these statically,
 * starts it in getJobWork and does that work only when finishedBy answers true.
 */
public class PendingRunUnits {

	// -1 once the run's end work has been handed out.
	private long pendingUnits = 0;

	/**
	 * Sets the run's unit count, as getJobWork returns them.
	 */
	public synchronized void start(long units) {
		pendingUnits = units;
	}

	/**
	 * Takes a thread's units off the run's pending ones. True, once a run, for the thread that
	 * finishes the last of them (or for the first thread of a run without units).
	 */
	public synchronized boolean finishedBy(int units) {
		pendingUnits = pendingUnits - units;
		if (pendingUnits != 0) {
			return false;
		}
		pendingUnits = -1;
		return true;
	}
}
