/*
 * Declares the SBM status flag lookup with four checks and one shared Constants object;
 * initialize() builds the four values through LookupHelper from fixed one-character codes padded
 * with spaces.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StatusSbmFlgLookup extends Lookup {
	boolean isInProgress();

	boolean isError();

	boolean isComp();

	boolean isPending();

	static class Constants {
		public StatusSbmFlgLookup IN_PROGRESS;
		public StatusSbmFlgLookup ERROR;
		public StatusSbmFlgLookup COMP;
		public StatusSbmFlgLookup PENDING;

		/**
		 * Must run before any isX check, since until then every field is null.
		 */
		@SuppressWarnings("deprecation")
		public void initialize() {
				IN_PROGRESS = LookupHelper.getLookupInstance(StatusSbmFlgLookup.class, "I   ");
				ERROR = LookupHelper.getLookupInstance(StatusSbmFlgLookup.class, "E   ");
				COMP = LookupHelper.getLookupInstance(StatusSbmFlgLookup.class, "C   ");
				PENDING = LookupHelper.getLookupInstance(StatusSbmFlgLookup.class, "P   ");
		}
	}

	public static final Constants constants = new Constants();
}
