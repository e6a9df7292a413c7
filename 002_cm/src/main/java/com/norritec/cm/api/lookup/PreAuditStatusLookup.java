package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * PreAudit Status.
 */
public interface PreAuditStatusLookup extends Lookup {

	/**
	 * Constants for PreAuditStatusLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * Five statuses, each null until initialize() assigns it.
	 */
	public static class Constants {

		public PreAuditStatusLookup FAILED;
		public PreAuditStatusLookup APPROVED;
		public PreAuditStatusLookup PENDING;
		public PreAuditStatusLookup PASSED;
		public PreAuditStatusLookup REREAD;

		public void initialize() {
			// Codes are four letters with no padding, unlike the one-letter lookups. A code does
			// not always spell its name, e.g. REREAD is "RERD".
			FAILED = LookupHelper.getLookupInstance(PreAuditStatusLookup.class,
				"FAIL");
			APPROVED = LookupHelper.getLookupInstance(PreAuditStatusLookup.class,
				"APPR");
			PENDING = LookupHelper.getLookupInstance(PreAuditStatusLookup.class,
				"PEND");
			PASSED = LookupHelper.getLookupInstance(PreAuditStatusLookup.class,
				"PASS");
			REREAD = LookupHelper.getLookupInstance(PreAuditStatusLookup.class,
				"RERD");
		}
	}

	/**
	 * Returns true if this instance is FAILED
	 */
	boolean isFailed();

	/**
	 * Returns true if this instance is APPROVED
	 */
	boolean isApproved();

	/**
	 * Returns true if this instance is PENDING
	 */
	boolean isPending();

	/**
	 * Returns true if this instance is PASSED
	 */
	boolean isPassed();

	/**
	 * Returns true if this instance is REREAD
	 */
	boolean isReread();
}
