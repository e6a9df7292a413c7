/*
 * Declares the SBM extract flag lookup with three checks and one shared Constants object, whose
 * three values LookupHelper builds from fixed codes.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SbmExtrFlgLookup extends Lookup {
	boolean isCompleted();

	boolean isException();

	boolean isStaged();

	static class Constants {
		public SbmExtrFlgLookup COMPLETED;
		public SbmExtrFlgLookup EXCEPTION;
		public SbmExtrFlgLookup STAGED;

		/**
		 * Fields stay null until this runs, and the isX checks compare against them, so it must
		 * run first.
		 */
		@SuppressWarnings("deprecation")
		public void initialize() {
				COMPLETED = LookupHelper.getLookupInstance(SbmExtrFlgLookup.class, "C   ");
				EXCEPTION = LookupHelper.getLookupInstance(SbmExtrFlgLookup.class, "E   ");
				STAGED = LookupHelper.getLookupInstance(SbmExtrFlgLookup.class, "S   ");
		}
	}

	public static final Constants constants = new Constants();
}
