package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Switch to indicate Off Cycle Bill is Enabled or not.
 */
public interface OffcyclebillflgLookup extends Lookup {

	/**
	 * Constants for OffcyclebillflgLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * NO and YES stay null until initialize() runs.
	 */
	public static class Constants {

		public OffcyclebillflgLookup NO;
		public OffcyclebillflgLookup YES;

		public void initialize() {
			// Same padded "N" and "Y" codes as FeasibleLookup, but distinct types.
			NO = LookupHelper.getLookupInstance(OffcyclebillflgLookup.class, "N   ");
			YES = LookupHelper.getLookupInstance(OffcyclebillflgLookup.class, "Y   ");
		}
	}

	/**
	 * Returns true if this instance is NO
	 */
	boolean isNO();

	/**
	 * Returns true if this instance is YES
	 */
	boolean isYES();
}
