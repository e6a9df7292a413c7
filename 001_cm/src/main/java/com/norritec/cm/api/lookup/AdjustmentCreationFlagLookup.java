/*
 * Declares a three-valued lookup for an adjustment creation flag and one is-method per value. Its
 * Constants fields stay null until initialize() binds each to an instance obtained for a
 * space-padded four-character code.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * AdjustmentCreationFlag
 *
 */
public interface AdjustmentCreationFlagLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isError();

	public boolean isComplete();

	public boolean isPending();

	public static class Constants {
		public AdjustmentCreationFlagLookup ERROR;
		public AdjustmentCreationFlagLookup COMPLETE;
		public AdjustmentCreationFlagLookup PENDING;

		/**
		 * Each code is one letter padded to four characters, so "E" alone would be a different
		 * string from "E   ".
		 */
		public void initialize() {
			ERROR = LookupHelper.getLookupInstance(AdjustmentCreationFlagLookup.class, "E   ");
			COMPLETE = LookupHelper.getLookupInstance(AdjustmentCreationFlagLookup.class, "C   ");
			PENDING = LookupHelper.getLookupInstance(AdjustmentCreationFlagLookup.class, "P   ");
		}
	}
}
