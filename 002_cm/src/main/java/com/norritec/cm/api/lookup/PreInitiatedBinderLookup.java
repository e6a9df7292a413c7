package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * PreInitiatedBinderLookup.
 */
public interface PreInitiatedBinderLookup extends Lookup {

	/**
	 * Constants for PreInitiatedBinderLookup
	 */
	public static final Constants constants = new Constants();

	/**
	 * YES and NO stay null until initialize() runs.
	 */
	public static class Constants {

		public PreInitiatedBinderLookup YES;
		public PreInitiatedBinderLookup NO;

		public void initialize() {
			// Same padded "Y" and "N" codes as ReInitiateBinderLookup, but a separate type.
			YES = LookupHelper.getLookupInstance(PreInitiatedBinderLookup.class, "Y   ");
			NO = LookupHelper.getLookupInstance(PreInitiatedBinderLookup.class, "N   ");
		}
	}

	/**
	 * Returns true if this instance is YES
	 */
	boolean isYES();

	/**
	 * Returns true if this instance is NO
	 */
	boolean isNO();
}
