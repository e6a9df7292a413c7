/*
 * Declares the WSS status flag lookup with five checks and one shared Constants object, whose
 * fields stay null until initialize() builds them from fixed codes through LookupHelper.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface WssStatFlgLookup extends Lookup {
	boolean isProcessed();

	boolean isError();

	boolean isPending();

	boolean isIntermediate();

	boolean isCompleted();

	static class Constants {
		public WssStatFlgLookup PROCESSED;
		public WssStatFlgLookup ERROR;
		public WssStatFlgLookup PENDING;
		public WssStatFlgLookup INTERMEDIATE;
		public WssStatFlgLookup COMPLETED;

		/**
		 * The implementing class's isX checks compare against these fields, so this must run
		 * first; each code is one character padded with spaces to four.
		 */
		@SuppressWarnings("deprecation")
		public void initialize() {
				PROCESSED = LookupHelper.getLookupInstance(WssStatFlgLookup.class, "X   ");
				ERROR = LookupHelper.getLookupInstance(WssStatFlgLookup.class, "E   ");
				PENDING = LookupHelper.getLookupInstance(WssStatFlgLookup.class, "P   ");
				INTERMEDIATE = LookupHelper.getLookupInstance(WssStatFlgLookup.class, "I   ");
				COMPLETED = LookupHelper.getLookupInstance(WssStatFlgLookup.class, "C   ");
		}
	}

	public static final Constants constants = new Constants();
}
