package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Feasibility.
 */
public interface FeasibleLookup extends Lookup {

	/**
	 * Constants for FeasibleLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * NO and YES are null until initialize() assigns them from padded one-letter codes.
	 */
	public static class Constants {

		public FeasibleLookup NO;
		public FeasibleLookup YES;

		public void initialize() {
			// Declared NO first; the order of assignment has no effect on the values.
			NO = LookupHelper.getLookupInstance(FeasibleLookup.class, "N   ");
			YES = LookupHelper.getLookupInstance(FeasibleLookup.class, "Y   ");
		}
	}

	/**
	 * Returns true if this instance is NO
	 */
	boolean isNo();

	/**
	 * Returns true if this instance is YES
	 */
	boolean isYes();
}
