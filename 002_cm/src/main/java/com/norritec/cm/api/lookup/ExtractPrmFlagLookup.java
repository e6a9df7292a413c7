package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * ExtractPrmFlag.
 */
public interface ExtractPrmFlagLookup extends Lookup {

	/**
	 * Constants for ExtractPrmFlagLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * Each field is assigned only in initialize(). Until that runs every field is null.
	 */
	public static class Constants {

		public ExtractPrmFlagLookup REJECTED;
		public ExtractPrmFlagLookup COMPLETED;
		public ExtractPrmFlagLookup PENDING;
		public ExtractPrmFlagLookup INITIATED;

		public void initialize() {
			// Codes are one letter padded with spaces to four characters, e.g. "R" plus three
			// spaces. Unpadded "R" is a different string.
			REJECTED = LookupHelper.getLookupInstance(ExtractPrmFlagLookup.class, "R   ");
			COMPLETED = LookupHelper.getLookupInstance(ExtractPrmFlagLookup.class, "C   ");
			PENDING = LookupHelper.getLookupInstance(ExtractPrmFlagLookup.class, "P   ");
			INITIATED = LookupHelper.getLookupInstance(ExtractPrmFlagLookup.class, "I   ");
		}
	}

	/**
	 * Returns true if this instance is REJECTED
	 */
	boolean isRejected();

	/**
	 * Returns true if this instance is COMPLETED
	 */
	boolean isCompleted();

	/**
	 * Returns true if this instance is PENDING
	 */
	boolean isPending();

	/**
	 * Returns true if this instance is INITIATED
	 */
	boolean isInitiated();
}
