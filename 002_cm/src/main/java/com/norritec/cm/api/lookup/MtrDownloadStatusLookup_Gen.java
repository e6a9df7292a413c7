package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Meter Download Status.
 */
public class MtrDownloadStatusLookup_Gen extends AbstractRootLookup implements
		MtrDownloadStatusLookup {

	/**
	 * Returns itself typed as MtrDownloadStatusLookup for inherited code.
	 */
	@Deprecated
	protected MtrDownloadStatusLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// Column is DWNLD_STATUS, which does not follow the class name. Padded to 30 characters.
		return "DWNLD_STATUS                  ";
	}

	/**
	 * One-character field; codes carry three trailing spaces.
	 */
	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this instance is REJECTED
	 */
	public boolean isRejected() {
		return this.equals(MtrDownloadStatusLookup.constants.REJECTED);
	}

	/**
	 * Returns true if this instance is PENDING
	 */
	public boolean isPending() {
		return this.equals(MtrDownloadStatusLookup.constants.PENDING);
	}

	/**
	 * Returns true if this instance is ERROR
	 */
	public boolean isError() {
		// ERROR exists only in this status set, not in ExtractPrmFlagLookup.
		return this.equals(MtrDownloadStatusLookup.constants.ERROR);
	}

	/**
	 * Returns true if this instance is COMPLETED
	 */
	public boolean isCompleted() {
		return this.equals(MtrDownloadStatusLookup.constants.COMPLETED);
	}
}
