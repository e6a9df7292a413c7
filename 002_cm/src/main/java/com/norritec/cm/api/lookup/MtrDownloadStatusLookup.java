package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Meter Download Status.
 */
public interface MtrDownloadStatusLookup extends Lookup {

	/**
	 * Constants for MtrDownloadStatusLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * Four statuses, each null until initialize() assigns it.
	 */
	public static class Constants {

		public MtrDownloadStatusLookup REJECTED;
		public MtrDownloadStatusLookup PENDING;
		public MtrDownloadStatusLookup ERROR;
		public MtrDownloadStatusLookup COMPLETED;

		public void initialize() {
			// One-letter codes padded to four characters. REJECTED, PENDING and COMPLETED reuse
			// letters and names from ExtractPrmFlagLookup, but under a different class.
			REJECTED = LookupHelper.getLookupInstance(
				MtrDownloadStatusLookup.class, "R   ");
			PENDING = LookupHelper.getLookupInstance(
				MtrDownloadStatusLookup.class, "P   ");
			ERROR = LookupHelper.getLookupInstance(
				MtrDownloadStatusLookup.class, "E   ");
			COMPLETED = LookupHelper.getLookupInstance(
				MtrDownloadStatusLookup.class, "C   ");
		}
	}

	/**
	 * Returns true if this instance is REJECTED
	 */
	boolean isRejected();

	/**
	 * Returns true if this instance is PENDING
	 */
	boolean isPending();

	/**
	 * Returns true if this instance is ERROR
	 */
	boolean isError();

	/**
	 * Returns true if this instance is COMPLETED
	 */
	boolean isCompleted();
}
